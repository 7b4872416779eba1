package app.remote;

import E0.y_2;

import M4.f_2;
import M4.l_2;
import M4.n_2;

import O4.E_2;
import O4.t_2;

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

import q5.k_2;

import r5.B_2;
import r5.C_2;
import r5.D_2;
import r5.G_2;
import r5.K_2;
import r5.N_2;

import s4.j_2;

public final class CashReportService {
  public final t_2 dispatcher;
  public final j_2 clientLazy;

  public CashReportService() {
     V4.c_2 dispatcher = E_2.b;
     Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
     this.dispatcher = dispatcher;
     ClientFactory factory = ClientFactory.INSTANCE;
     this.clientLazy = new j_2(factory);
  }

  public static final CashReport parseReport(CashReportService service, byte[] bytes) {
     try {
        String xml = new String(bytes, M4.a_2.b);
        t4.q_2 emptyList = t4.q_2.o;
        CashReport result = new CashReport();
        result.name = "";
        result.ulLogCode = 0;
        result.ulLogDate = null;
        result.cashBoxCount = 0;
        result.cashBoxRatio = 0.0F;
        result.cashBoxes = emptyList;
        result.logs = emptyList;

        // Parse the response into a document
        r5.b_2 treeBuilder = new r5.b_2();
        StringReader reader = new StringReader(xml);
        i3.b_2 parser = new i3.b_2(treeBuilder);
        (treeBuilder.d = new q5.h_2()).y = parser;
        treeBuilder.a_3 = parser;
        treeBuilder.h = D_2.c;
        r5.a_2 charReader = treeBuilder.b = new r5.a_2(reader, 32768);
        C_2 settings = (C_2) parser.o;
        settings.getClass();
        charReader.i = null;
        treeBuilder.g = null;
        treeBuilder.c = new N_2(treeBuilder.b, settings);
        treeBuilder.e = new ArrayList<>(32);
        treeBuilder.i = new HashMap<>();
        treeBuilder.f = "";
        treeBuilder.l = B_2.Initial;
        treeBuilder.m = null;
        treeBuilder.n = false;
        treeBuilder.o = null;
        treeBuilder.p = null;
        treeBuilder.q = new ArrayList<>();
        treeBuilder.r = new ArrayList<>();
        treeBuilder.s = new ArrayList<>();
        treeBuilder.t = new K_2();
        treeBuilder.u = true;
        treeBuilder.v = false;
        N_2 tokeniser = treeBuilder.c;

        y_2 token;
        while (true) {
           if (!tokeniser.e) {
              tokeniser.c.d(tokeniser, tokeniser.a);
              continue;
           }
           StringBuilder pending = tokeniser.g;
           int length = pending.length();
           G_2 charToken = tokeniser.l;
           token = charToken;
           if (length != 0) {
              String chars = pending.toString();
              pending.delete(0, pending.length());
              tokeniser.f = null;
              charToken.b = chars;
           } else {
              String pendingString = tokeniser.f;
              if (pendingString != null) {
                 charToken.b = pendingString;
                 tokeniser.f = null;
              } else {
                 tokeniser.e = false;
                 token = tokeniser.d;
              }
           }

           treeBuilder.D(token);
           token.q();
           // Token type 6 ends the parsing
           if (token.a == 6) {
              break;
           }
        }

        treeBuilder.b.d();
        treeBuilder.b = null;
        treeBuilder.c = null;
        treeBuilder.e = null;
        treeBuilder.i = null;
        k_2 document = treeBuilder.d;

        k_2 nameElement = document.H("Fantasia").c();
        String name = nameElement != null ? nameElement.I() : null;
        result.name = name == null ? "" : name;

        k_2 ulLogCodeElement = document.H("UltLogCod").c();
        String ulLogCode = ulLogCodeElement != null ? ulLogCodeElement.I() : null;
        result.ulLogCode = ulLogCode != null && !n_2.R(ulLogCode) ? Integer.parseInt(ulLogCode) : 0;

        k_2 ulLogDateElement = document.H("UltLogData").c();
        String ulLogDate = ulLogDateElement != null ? ulLogDateElement.I() : null;
        Date date;
        if (ulLogDate != null && !n_2.R(ulLogDate)) {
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
           date = new SimpleDateFormat(format, locale).parse(ulLogDate);
        } else {
           date = null;
        }
        result.ulLogDate = date;

        ArrayList logs = new ArrayList();
        k_2 logsElement = document.H("ULTLOGS").c();
        if (logsElement != null) {
           for (k_2 logElement : (Iterable<k_2>) logsElement.H("LOG")) {
              Intrinsics.checkNotNull(logElement);
              CashReportLog log = new CashReportLog();
              log.code = 0;
              log.date = null;
              log.userId = "";
              log.description = "";
              log.type = "";
              log.info = null;

              k_2 codeElement = logElement.H("Cod_UsoLog").c();
              String code = codeElement != null ? codeElement.I() : null;
              log.code = code != null && !n_2.R(code) ? Integer.parseInt(code) : 0;

              k_2 dateElement = logElement.H("Data").c();
              String dateText = dateElement != null ? dateElement.I() : null;
              Date logDate;
              if (dateText != null && !n_2.R(dateText)) {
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

              k_2 userElement = logElement.H("UserID").c();
              String userId = userElement != null ? userElement.I() : null;
              log.userId = userId == null ? "" : userId;

              k_2 descriptionElement = logElement.H("Descricao").c();
              String description = descriptionElement != null ? descriptionElement.I() : null;
              log.description = description == null ? "" : description;

              k_2 typeElement = logElement.H("Tipo").c();
              String type = typeElement != null ? typeElement.I() : null;
              log.type = type == null ? "" : type;

              k_2 infoElement = logElement.H("LogInfo").c();
              log.info = infoElement != null ? infoElement.I() : null;
              logs.add(log);
           }
        }
        result.logs = logs;

        // Counts the CAB entries and how many of them are "1"
        k_2 cabElement = document.H("CAB").c();
        int total;
        int active;
        if (cabElement != null) {
           Iterator iterator = cabElement.z().iterator();
           total = 0;
           active = 0;
           while (iterator.hasNext()) {
              k_2 el = (k_2) iterator.next();
              total++;
              if (Intrinsics.areEqual(el.I(), "1")) {
                 active++;
              }
           }
        } else {
           total = 0;
           active = 0;
        }
        result.cashBoxCount = active;
        result.cashBoxRatio = total > 0 ? (float) active / total : 0.0F;

        k_2 balancesElement = document.H("SALDOSCAIXAS").c();
        if (balancesElement != null) {
           LinkedHashMap boxes = new LinkedHashMap();
           // Child tags are named <code>_<key>, e.g. a name or a balance of one cash box
           for (k_2 field : (Iterable<k_2>) balancesElement.z()) {
              String tagName = field.r.p;
              Intrinsics.checkNotNullExpressionValue(tagName, "normalName(...)");

              List parts = f_2.k0(tagName, new String[]{"_"});
              String boxCode = (String) parts.get(0);
              String key = ((String) parts.get(1)).toLowerCase(Locale.ROOT);

              Intrinsics.checkNotNullExpressionValue(key, "toLowerCase(...)");

              String value = field.I();

              CashBox existing = (CashBox) boxes.get(boxCode);
              double balance = 0.0;

              if (existing != null) {
                 if (key.equals("nome")) {
                    Intrinsics.checkNotNull(value);
                    existing.name = value;
                    continue;
                 }
                 if (key.equals("saldo")) {
                    Intrinsics.checkNotNull(value);
                    Double parsed = l_2.O(value);
                    if (parsed != null) {
                       balance = parsed;
                    }
                    existing.balance = balance;
                 }
                 continue;
              }

              String boxName = key.equals("nome") ? value : "";
              Intrinsics.checkNotNull(boxName);
              if (key.equals("saldo")) {
                 Intrinsics.checkNotNull(value);
                 Double parsed = l_2.O(value);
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

           result.cashBoxes = t4.i.v0((Iterable) boxes.values());
        }

        return result;
     } catch (Throwable ex) {
        throw sneakyThrow(ex);
     }
  }

  // Rethrows checked exceptions (such as parse errors) without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
     throw (T) thrown;
  }

}
