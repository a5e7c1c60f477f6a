// Stand-in for the article list server: answers article/list on localhost with the request's
// pageNo page, five a page, of articles.txt.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.List;
import java.util.regex.*;

public class ArticleServer {

    private static final int PAGE_SIZE = 5;
    private static final Pattern PAGE_NO = Pattern.compile("\"pageNo\":(\\d+)");

    public static HttpServer start(int port) throws IOException {
        List<String> articles = Files.readAllLines(Path.of("stubs/server/articles.txt"));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/article/list", exchange -> {
            Matcher matcher = PAGE_NO.matcher(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            int pageNo = matcher.find() ? Integer.parseInt(matcher.group(1)) : 1;
            int from = Math.min(Math.max(pageNo - 1, 0) * PAGE_SIZE, articles.size());
            byte[] answer = ("{\"ret_code\":\"1\",\"listDesc\":\"\",\"artlist\":["
                    + String.join(",", articles.subList(from, Math.min(from + PAGE_SIZE, articles.size())))
                    + "]}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }
}
