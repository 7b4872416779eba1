package app.model;

import java.util.Date;

// One log entry of a system's server
public final class CashReportLog {
   public int code;
   public Date date;
   public String userId;
   public String description;
   public String type;
   public String info;
}
