package app.res;

public abstract class ResourceIds {
   public static final int[] ids = new int[]{2130904174};
}
