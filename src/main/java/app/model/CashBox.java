package app.model;

// One cash box of a system with its balance; main marks the main cash
public final class CashBox {
   public String name;
   public double balance;
   public boolean main;
}
