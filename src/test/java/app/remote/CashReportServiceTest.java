/*
 * Checks that CashReportService.parseReport turns the raw bytes of an XML answer into a
 * CashReport. That means the header name and last log, the logs in document order, and the cash
 * boxes with their balances. The fixed XML mixes three date layouts and a non-numeric balance, so
 * the lenient parsing paths are covered too.
 */
package app.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.model.CashReport;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CashReportServiceTest {

   /**
    * The &amp; entity must come out as a plain ampersand. Only the second log has LogInfo, three
    * of the four CAB flags are 1, and CXB's balance is not a number.
    */
   private static final String XML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><DADOS><Fantasia>Loja &amp; Cia</Fantasia>"
         + "<UltLogCod>12</UltLogCod><UltLogData>5.3.2026 14:07:09</UltLogData><ULTLOGS>"
         + "<LOG><Cod_UsoLog>11</Cod_UsoLog><Data>04-03-2026 08:00:00</Data><UserID>ana</UserID>"
         + "<Descricao>Abertura</Descricao><Tipo>INFO</Tipo></LOG>"
         + "<LOG><Cod_UsoLog>12</Cod_UsoLog><Data>05/03/2026 14:07:09</Data><UserID>bia</UserID>"
         + "<Descricao>Sangria</Descricao><Tipo>ALERTA</Tipo><LogInfo>CXA</LogInfo></LOG></ULTLOGS>"
         + "<CAB><C1>1</C1><C2>0</C2><C3>1</C3><C4>1</C4></CAB>"
         + "<SALDOSCAIXAS><CXA_NOME>Principal</CXA_NOME><CXA_SALDO>1520.75</CXA_SALDO>"
         + "<CXB_NOME>Administrativo</CXB_NOME><CXB_SALDO>x</CXB_SALDO></SALDOSCAIXAS></DADOS>";

   // The XML answer becomes a report, with the dotted, dashed and slashed date formats
   @Test
   public void parseReportReadsTheXml() throws Exception {
      // parseReport is static, yet it takes a service instance as its first argument.
      CashReport report = CashReportService.parseReport(new CashReportService(), XML.getBytes(StandardCharsets.UTF_8));
      // Every date in the XML must parse to the same instant as its dotted form under this one
      // reference format.
      SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");

      assertEquals("Loja & Cia", report.name);
      assertEquals(12, report.ulLogCode);
      assertEquals(format.parse("05.03.2026 14:07:09"), report.ulLogDate);
      assertEquals(2, report.logs.size());
      assertEquals(11, report.logs.get(0).code);
      assertEquals(format.parse("04.03.2026 08:00:00"), report.logs.get(0).date);
      // A log with no LogInfo element gets a null info.
      assertNull(report.logs.get(0).info);
      assertEquals(format.parse("05.03.2026 14:07:09"), report.logs.get(1).date);
      assertEquals("bia", report.logs.get(1).userId);
      assertEquals("Sangria", report.logs.get(1).description);
      assertEquals("ALERTA", report.logs.get(1).type);
      assertEquals("CXA", report.logs.get(1).info);
      assertEquals(3, report.cashBoxCount);
      // Three of the four CAB flags are 1, so the count is 3 and the ratio is 3 / 4 = 0.75.
      assertEquals(0.75F, report.cashBoxRatio, 0.0001F);
      assertEquals(2, report.cashBoxes.size());
      assertEquals("Principal", report.cashBoxes.get(0).name);
      assertEquals(1520.75, report.cashBoxes.get(0).balance, 0.0);
      // The CXA box comes out as main and the CXB box does not.
      assertTrue(report.cashBoxes.get(0).main);
      assertEquals("Administrativo", report.cashBoxes.get(1).name);
      // A balance that is not a number counts as 0
      assertEquals(0.0, report.cashBoxes.get(1).balance, 0.0);
      assertFalse(report.cashBoxes.get(1).main);
   }
}
