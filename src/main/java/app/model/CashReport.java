package app.model;

import java.util.Date;
import java.util.List;

// A system's data as its server answers it: name, last log, occupancy, cash boxes and the new logs
public final class CashReport {
   public String name;
   public int ulLogCode;
   public Date ulLogDate;
   // How many CAB entries are "1", and their share of all CAB entries
   public int cashBoxCount;
   public float cashBoxRatio;
   public List<CashBox> cashBoxes;
   public List<CashReportLog> logs;
}
