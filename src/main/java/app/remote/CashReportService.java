/*
 * Parses the XML report returned by the server into a CashReport, and holds the dispatcher and the
 * lazily built OkHttpClient that both fetchers share. parseReport starts from defaults (empty
 * name, zero code, null date, empty lists) and fills a field only when its tag is present, so a
 * response missing a section still yields a report. Sections are read in turn: header fields, the
 * ULTLOGS entries, the CAB flags that give the count and ratio, and the SALDOSCAIXAS fields
 * grouped by code into CashBox objects. execute and parseReport pass checked exceptions on
 * unchecked through sneakyThrow.
 */
package app.remote;

import org.jsoup.nodes.Document;

import kotlin.text.StringsKt;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

import app.model.CashBox;
import app.model.CashReport;
import app.model.CashReportLog;

import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import org.jsoup.nodes.Element;

import org.jsoup.parser.Parser;

import kotlin.Lazy;

public final class CashReportService {
  public final CoroutineDispatcher dispatcher;
  /**
   * Built by ClientFactory on the first getValue and reused afterwards, so every request through
   * this service shares one client and its connection pool.
   */
  public final Lazy clientLazy;

  public CashReportService() {
     CoroutineDispatcher dispatcher = Dispatchers.getIO();
     Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
     this.dispatcher = dispatcher;
     ClientFactory factory = ClientFactory.INSTANCE;
     this.clientLazy = kotlin.LazyKt.lazy(factory);
  }

  /**
   * Decodes the bytes as UTF-8 before parsing, so a response in another charset may come out with
   * garbled text in the fields.
   */
  public static final CashReport parseReport(CashReportService service, byte[] bytes) {
     try {
        String xml = new String(bytes, kotlin.text.Charsets.UTF_8);
        List emptyList = kotlin.collections.CollectionsKt.emptyList();
        CashReport result = new CashReport();
        result.name = "";
        result.ulLogCode = 0;
        result.ulLogDate = null;
        result.cashBoxCount = 0;
        result.cashBoxRatio = 0.0F;
        result.cashBoxes = emptyList;
        result.logs = emptyList;

        // Parse the response into a document
        Parser parser = Parser.xmlParser();
        StringReader reader = new StringReader(xml);
        Document document = parser.parseInput(reader, "");

        // Only the first matching element is read; a missing tag leaves the name as the empty
        // string.
        Element nameElement = document.getElementsByTag("Fantasia").first();
        String name = nameElement != null ? nameElement.text() : null;
        result.name = name == null ? "" : name;

        Element ulLogCodeElement = document.getElementsByTag("UltLogCod").first();
        String ulLogCode = ulLogCodeElement != null ? ulLogCodeElement.text() : null;
        // Missing or blank text gives 0, while non-numeric text throws NumberFormatException out
        // of the method.
        result.ulLogCode = ulLogCode != null && !StringsKt.isBlank(ulLogCode) ? Integer.parseInt(ulLogCode) : 0;

        Element ulLogDateElement = document.getElementsByTag("UltLogData").first();
        String ulLogDate = ulLogDateElement != null ? ulLogDateElement.text() : null;
        Date date;
        if (ulLogDate != null && !StringsKt.isBlank(ulLogDate)) {
           // Chooses the format by separator: a dotted layout picks dd.MM.yyyy, a dashed one
           // dd-MM-yyyy, and anything else falls back to slashes. The patterns accept one- or
           // two-digit day and month, which SimpleDateFormat still parses under dd and MM.
           Pattern patternCompiled = Pattern.compile("^(3[01]|[12][0-9]|0[1-9]|[1-9])[.](1[0-2]|0[1-9]|[1-9])[.][0-9]{4} [0-9][0-9]:([0]?[0-5][0-9]|[0-9]):([0-5][0-9])$");
           Intrinsics.checkNotNullExpressionValue(patternCompiled, "compile(...)");
           String format;
           if (patternCompiled.matcher(ulLogDate).find()) {
              format = "dd.MM.yyyy HH:mm:ss";
           } else {
              Pattern dashPattern = Pattern.compile("^(3[01]|[12][0-9]|0[1-9]|[1-9])[\\-](1[0-2]|0[1-9]|[1-9])[\\-][0-9]{4} [0-9][0-9]:([0]?[0-5][0-9]|[0-9]):([0-5][0-9])$");
              Intrinsics.checkNotNullExpressionValue(dashPattern, "compile(...)");
              format = dashPattern.matcher(ulLogDate).find() ? "dd-MM-yyyy HH:mm:ss" : "dd/MM/yyyy HH:mm:ss";
           }
           Locale locale = Locale.getDefault();
           // Parsed in the default locale and time zone; text that fits none of the three layouts
           // throws ParseException, which leaves the method unchecked.
           date = new SimpleDateFormat(format, locale).parse(ulLogDate);
        } else {
           date = null;
        }
        result.ulLogDate = date;

        ArrayList logs = new ArrayList();
        Element logsElement = document.getElementsByTag("ULTLOGS").first();
        if (logsElement != null) {
           // getElementsByTag searches all descendants, so LOG tags at any depth under ULTLOGS
           // become entries, in document order.
           for (Element logElement : (Iterable<Element>) logsElement.getElementsByTag("LOG")) {
              Intrinsics.checkNotNull(logElement);
              CashReportLog log = new CashReportLog();
              log.code = 0;
              log.date = null;
              log.userId = "";
              log.description = "";
              log.type = "";
              log.info = null;

              Element codeElement = logElement.getElementsByTag("Cod_UsoLog").first();
              String code = codeElement != null ? codeElement.text() : null;
              // Same rule as UltLogCod: blank or missing text gives 0, non-numeric text throws.
              log.code = code != null && !StringsKt.isBlank(code) ? Integer.parseInt(code) : 0;

              Element dateElement = logElement.getElementsByTag("Data").first();
              String dateText = dateElement != null ? dateElement.text() : null;
              Date logDate;
              if (dateText != null && !StringsKt.isBlank(dateText)) {
                 // Same separator choice as for UltLogData above.
                 Pattern patternCompiled = Pattern.compile("^(3[01]|[12][0-9]|0[1-9]|[1-9])[.](1[0-2]|0[1-9]|[1-9])[.][0-9]{4} [0-9][0-9]:([0]?[0-5][0-9]|[0-9]):([0-5][0-9])$");
                 Intrinsics.checkNotNullExpressionValue(patternCompiled, "compile(...)");
                 String format;
                 if (patternCompiled.matcher(dateText).find()) {
                    format = "dd.MM.yyyy HH:mm:ss";
                 } else {
                    Pattern dashPattern = Pattern.compile("^(3[01]|[12][0-9]|0[1-9]|[1-9])[\\-](1[0-2]|0[1-9]|[1-9])[\\-][0-9]{4} [0-9][0-9]:([0]?[0-5][0-9]|[0-9]):([0-5][0-9])$");
                    Intrinsics.checkNotNullExpressionValue(dashPattern, "compile(...)");
                    format = dashPattern.matcher(dateText).find() ? "dd-MM-yyyy HH:mm:ss" : "dd/MM/yyyy HH:mm:ss";
                 }
                 Locale locale = Locale.getDefault();
                 logDate = new SimpleDateFormat(format, locale).parse(dateText);
              } else {
                 logDate = null;
              }
              log.date = logDate;

              Element userElement = logElement.getElementsByTag("UserID").first();
              String userId = userElement != null ? userElement.text() : null;
              log.userId = userId == null ? "" : userId;

              Element descriptionElement = logElement.getElementsByTag("Descricao").first();
              String description = descriptionElement != null ? descriptionElement.text() : null;
              log.description = description == null ? "" : description;

              Element typeElement = logElement.getElementsByTag("Tipo").first();
              String type = typeElement != null ? typeElement.text() : null;
              log.type = type == null ? "" : type;

              Element infoElement = logElement.getElementsByTag("LogInfo").first();
              // Unlike the other text fields, a missing LogInfo leaves info null rather than
              // empty.
              log.info = infoElement != null ? infoElement.text() : null;
              logs.add(log);
           }
        }
        result.logs = logs;

        // Counts the CAB entries and how many of them are "1"
        Element cabElement = document.getElementsByTag("CAB").first();
        int total;
        int active;
        if (cabElement != null) {
           // children() covers only direct child elements; example: children with text 1, 0, 1, 1
           // give total 4 and active 3, so the count is 3 and the ratio 0.75.
           Iterator iterator = cabElement.children().iterator();
           total = 0;
           active = 0;
           while (iterator.hasNext()) {
              Element el = (Element) iterator.next();
              total++;
              if (Intrinsics.areEqual(el.text(), "1")) {
                 active++;
              }
           }
        } else {
           total = 0;
           active = 0;
        }
        result.cashBoxCount = active;
        // The total > 0 check keeps an empty or missing CAB at ratio 0 instead of dividing by
        // zero.
        result.cashBoxRatio = total > 0 ? (float) active / total : 0.0F;

        Element balancesElement = document.getElementsByTag("SALDOSCAIXAS").first();
        if (balancesElement != null) {
           // LinkedHashMap keeps boxes in the order their codes first appear, and cashBoxes
           // follows that order.
           LinkedHashMap boxes = new LinkedHashMap();
           // Child tags are named <code>_<key>, e.g. a name or a balance of one cash box
           for (Element field : (Iterable<Element>) balancesElement.children()) {
              String tagName = field.normalName();
              Intrinsics.checkNotNullExpressionValue(tagName, "normalName(...)");

              // Splits on every underscore: a tag such as 3_nome gives code "3" and key "nome",
              // and parts past the second are ignored.
              List parts = StringsKt.split(tagName, new String[]{"_"}, false, 0);
              String boxCode = (String) parts.get(0);
              String key = ((String) parts.get(1)).toLowerCase(Locale.ROOT);

              Intrinsics.checkNotNullExpressionValue(key, "toLowerCase(...)");

              String value = field.text();

              // The first field seen for a code creates the box; later fields for that code only
              // update name and main (nome) or balance (saldo), and other keys change nothing.
              CashBox existing = (CashBox) boxes.get(boxCode);
              double balance = 0.0;

              if (existing != null) {
                 if (key.equals("nome")) {
                    Intrinsics.checkNotNull(value);
                    existing.name = value;
                    existing.main = value.toLowerCase(Locale.ROOT).equals("principal");
                    continue;
                 }
                 if (key.equals("saldo")) {
                    Intrinsics.checkNotNull(value);
                    // Text that is not a valid double, such as "1,5", leaves the balance at 0.0
                    // instead of throwing.
                    Double parsed = StringsKt.toDoubleOrNull(value);
                    if (parsed != null) {
                       balance = parsed;
                    }
                    existing.balance = balance;
                 }
                 continue;
              }

              // A box first created from a non-nome field starts with an empty name until a nome
              // field for the same code arrives.
              String boxName = key.equals("nome") ? value : "";
              Intrinsics.checkNotNull(boxName);
              if (key.equals("saldo")) {
                 Intrinsics.checkNotNull(value);
                 Double parsed = StringsKt.toDoubleOrNull(value);
                 if (parsed != null) {
                    balance = parsed;
                 }
              }

              Intrinsics.checkNotNull(value);
              String lowerValue = value.toLowerCase(Locale.ROOT);
              Intrinsics.checkNotNullExpressionValue(lowerValue, "toLowerCase(...)");
              boolean main = lowerValue.equals("principal");

              CashBox cb = new CashBox();
              cb.name = boxName;
              cb.balance = balance;
              cb.main = main;

              boxes.put(boxCode, cb);
           }

           // Without SALDOSCAIXAS, cashBoxes keeps the empty default list.
           result.cashBoxes = kotlin.collections.CollectionsKt.toList((Iterable) boxes.values());
        }

        return result;
     } catch (Throwable ex) {
        // Any failure while parsing leaves the method, so callers never receive a partly filled
        // report.
        throw sneakyThrow(ex);
     }
  }

  // Runs the call; its IOException passes on unchecked, like the parse errors below
  static okhttp3.Response execute(okhttp3.Call call) {
     try {
        return call.execute();
     } catch (Throwable ex) {
        throw sneakyThrow(ex);
     }
  }

  // Rethrows checked exceptions (such as parse errors) without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
     // The cast is erased at run time, so the original exception is thrown unchanged; the
     // RuntimeException return type only lets callers write throw sneakyThrow(ex).
     throw (T) thrown;
  }

}
