/*
 * Stand-in for the two servers the app talks to, for runs and tests on this machine (not the real
 * servers, which cannot be had here):
 *  - the lookup server: GET /GO/?C=<code>&M=L answers the base URL of that code's system
 *    (http://<this host>/S/<code>), or 404 for an unknown code;
 *  - each client's system: GET <base>/Consulta_Sis.asp?U=<user>&P=<password>&Cod_UsoLogInic=<n>&dados=CX
 *    answers the system's data as XML (Fantasia, UltLogCod, UltLogData, ULTLOGS/LOG, CAB,
 *    SALDOSCAIXAS), with only the logs whose code is above <n>; wrong credentials get 401.
 * The answers are computed from a data file (see systems.xml next to this file), read again on every
 * request. Start: java -cp target/classes server.StubServer <port> <data file>
 * and point the app at it with -Dapp.remote.lookupUrl=http://127.0.0.1:<port>/GO/?C=%s&M=L
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class StubServer {

   public static void main(String[] args) throws IOException {
      HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
      System.out.println("Stub server on port " + server.getAddress().getPort() + ", data " + args[1]);
   }

   /** Starts the server on the port (0 takes a free one) with the data file. */
   public static HttpServer start(int port, File dataFile) throws IOException {
      HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
      server.createContext("/", exchange -> {
         try {
            handle(exchange, dataFile);
         } catch (Exception e) {
            answer(exchange, 500, "text/plain", String.valueOf(e));
         }
      });
      server.start();
      return server;
   }

   private static void handle(HttpExchange exchange, File dataFile) throws Exception {
      String path = exchange.getRequestURI().getPath();
      Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
      if (path.equals("/GO/") && "L".equals(query.get("M"))) {
         Element system = system(dataFile, query.get("C"));
         if (system == null) {
            answer(exchange, 404, "text/plain", "");
         } else {
            String host = exchange.getRequestHeaders().getFirst("Host");
            answer(exchange, 200, "text/plain", "http://" + host + "/S/" + system.getAttribute("code"));
         }
         return;
      }
      String[] parts = path.split("/");
      if (parts.length != 4 || !parts[1].equals("S") || !parts[3].equals("Consulta_Sis.asp")) {
         answer(exchange, 404, "text/plain", "");
         return;
      }
      Element system = system(dataFile, parts[2]);
      if (system == null) {
         answer(exchange, 404, "text/plain", "");
      } else if (!system.getAttribute("user").equals(query.get("U"))
            || !system.getAttribute("password").equals(query.get("P"))) {
         answer(exchange, 401, "text/plain", "");
      } else {
         String from = query.get("Cod_UsoLogInic");
         int fromCode = from == null || from.isEmpty() ? 0 : Integer.parseInt(from);
         answer(exchange, 200, "text/xml; charset=UTF-8", xml(system, fromCode));
      }
   }

   /** The system's data as the client's system answers it, with the logs above fromCode. */
   static String xml(Element system, int fromCode) {
      StringBuilder logs = new StringBuilder();
      int lastCode = 0;
      String lastDate = "";
      NodeList logList = system.getElementsByTagName("log");
      for (int i = 0; i < logList.getLength(); i++) {
         Element log = (Element) logList.item(i);
         int code = Integer.parseInt(log.getAttribute("code"));
         if (code >= lastCode) {
            lastCode = code;
            lastDate = log.getAttribute("date");
         }
         if (code > fromCode) {
            logs.append("<LOG>").append(tag("Cod_UsoLog", String.valueOf(code)))
                  .append(tag("Data", log.getAttribute("date"))).append(tag("UserID", log.getAttribute("user")))
                  .append(tag("Descricao", log.getTextContent())).append(tag("Tipo", log.getAttribute("type")))
                  .append(log.hasAttribute("info") ? tag("LogInfo", log.getAttribute("info")) : "").append("</LOG>");
         }
      }
      StringBuilder cab = new StringBuilder();
      NodeList cabList = system.getElementsByTagName("cab");
      for (int i = 0; i < cabList.getLength(); i++) {
         Element entry = (Element) cabList.item(i);
         cab.append(tag(entry.getAttribute("code"), entry.getAttribute("state")));
      }
      StringBuilder boxes = new StringBuilder();
      NodeList boxList = system.getElementsByTagName("cashbox");
      for (int i = 0; i < boxList.getLength(); i++) {
         Element box = (Element) boxList.item(i);
         String code = box.getAttribute("code");
         boxes.append(tag(code + "_NOME", box.getAttribute("name"))).append(tag(code + "_SALDO", box.getAttribute("balance")));
      }
      return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<DADOS>" + tag("Fantasia", system.getAttribute("name"))
            + tag("UltLogCod", lastCode > 0 ? String.valueOf(lastCode) : "") + tag("UltLogData", lastDate)
            + "<ULTLOGS>" + logs + "</ULTLOGS><CAB>" + cab + "</CAB><SALDOSCAIXAS>" + boxes + "</SALDOSCAIXAS></DADOS>\n";
   }

   private static Element system(File dataFile, String code) throws Exception {
      NodeList systems = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(dataFile)
            .getElementsByTagName("system");
      for (int i = 0; i < systems.getLength(); i++) {
         Element system = (Element) systems.item(i);
         if (system.getAttribute("code").equals(code)) {
            return system;
         }
      }
      return null;
   }

   private static Map<String, String> query(String rawQuery) {
      Map<String, String> values = new HashMap<>();
      if (rawQuery != null) {
         for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
         }
      }
      return values;
   }

   private static String tag(String name, String text) {
      String escaped = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
      return "<" + name + ">" + escaped + "</" + name + ">";
   }

   private static void answer(HttpExchange exchange, int status, String type, String body) throws IOException {
      byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().set("Content-Type", type);
      exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
      try (OutputStream out = exchange.getResponseBody()) {
         out.write(bytes);
      }
   }
}
