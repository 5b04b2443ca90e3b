/*
 * Stand-in for the route web service (SOAP 1.1, dispatched on the local name of the Body's first
 * element) and for the file host that serves the KML, POI media and tile archives. It answers
 * from the plain files of a data folder (stubs/server/data unless another is named) and from each
 * request. Start: java standin.StandInServer [port] [data folder].
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class StandInServer {
    private static final String NS = "http://ws.example/bikingbox";

    private final File data;
    private final HttpServer http;
    private final Properties apps;
    private final Properties partners;
    private final Properties regions;
    private final Properties tiles;
    private final TreeMap<String, Properties> routes = new TreeMap<String, Properties>();
    private final TreeMap<String, Properties> pois = new TreeMap<String, Properties>();
    /** The POI ids whose views were reported, in order. */
    public final List<String> poiViews = Collections.synchronizedList(new ArrayList<String>());
    /** One line per consumption submitted: partner, amount, e-mail, route, receipt bytes, won. */
    public final List<String> consumptions = Collections.synchronizedList(new ArrayList<String>());

    public StandInServer(int port, File data) throws IOException {
        this.data = data;
        apps = load(new File(data, "apps.properties"));
        partners = load(new File(data, "partners.properties"));
        regions = load(new File(data, "regions.properties"));
        tiles = load(new File(data, "tiles.properties"));
        loadAll(new File(data, "routes"), routes);
        loadAll(new File(data, "pois"), pois);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/ws", this::soap);
        http.createContext("/kml/", this::kml);
        http.createContext("/media/", this::media);
        http.createContext("/tiles/", this::tileArchive);
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                new File(args.length > 1 ? args[1] : "stubs/server/data"));
        server.start();
        System.out.println("-Dbikingbox.webservice.url=" + server.getWebServiceUrl());
        System.out.println("-Dbikingbox.tiles.url=" + server.getTilesUrl());
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public String getWebServiceUrl() {
        return getBaseUrl() + "ws/GuideAppWs.asmx";
    }

    public String getTilesUrl() {
        return getBaseUrl() + "tiles/";
    }

    private static Properties load(File file) throws IOException {
        Properties properties = new Properties();
        try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            properties.load(in);
        }
        return properties;
    }

    private static void loadAll(File folder, TreeMap<String, Properties> into) throws IOException {
        File[] files = folder.listFiles();
        for (File file : files == null ? new File[0] : files) {
            into.put(file.getName().replace(".properties", ""), load(file));
        }
    }

    // ---- SOAP ----

    private void soap(HttpExchange exchange) throws IOException {
        String reply;
        int status = 200;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element envelope = factory.newDocumentBuilder().parse(exchange.getRequestBody()).getDocumentElement();
            Element operation = firstElement(child(envelope, "Body"));
            Element request = firstElement(operation);
            String name = operation.getLocalName();
            reply = "<" + name + "Response xmlns=\"" + NS + "\"><" + name + "Result>" + answer(name, request)
                    + "</" + name + "Result></" + name + "Response>";
        } catch (Exception e) {
            status = 500;
            reply = "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + escape(String.valueOf(e.getMessage()))
                    + "</faultstring></soap:Fault>";
        }
        send(exchange, status, "text/xml; charset=utf-8", ("<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>" + reply
                + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8));
    }

    private String answer(String operation, Element request) {
        switch (operation) {
        case "requestAppCode":
            return element("AppCode", known(apps.getProperty(text(request, "AppName")), "app", text(request, "AppName")));
        case "requestAvailableRoutes":
            return availableRoutes(request);
        case "requestRouteInfo":
            String routeId = text(request, "RouteCode");
            Properties route = route(routeId);
            return "<theRoute>" + element("KmlUrl", getBaseUrl() + "kml/" + routeId + ".kml") + element("Name", route.getProperty("name"))
                    + element("Description", route.getProperty("description")) + element("Price", route.getProperty("price"))
                    + element("Categorie", route.getProperty("category")) + "</theRoute>";
        case "RequestRouteInfoPois":
            StringBuilder list = new StringBuilder("<ListOfPois>");
            for (String id : split(route(text(request, "RouteCode")).getProperty("pois"), ",")) {
                list.append("<Poi>").append(poiFields(id, poi(id))).append("</Poi>");
            }
            return list.append("</ListOfPois>").toString();
        case "requestPoiInfo":
            String poiId = text(request, "PoiCode");
            return "<poiInfo>" + poiFields(poiId, poi(poiId)) + "</poiInfo>";
        case "RequestPoiInfoImages":
            return media("ListOfImages", "Image", poi(text(request, "PoiCode")).getProperty("images"), "Name", "Description", "ThumbPath", "FullPath");
        case "RequestPoiInfoAudios":
            return media("ListOfAudios", "Audio", poi(text(request, "PoiCode")).getProperty("audios"), "Name", "Description", "FullPath");
        case "RequestPoiInfoVideos":
            return media("ListOfVideos", "Video", poi(text(request, "PoiCode")).getProperty("videos"), "Name", "Description", "FullPath");
        case "RequestPoiInfoLinks":
            StringBuilder links = new StringBuilder("<ListOfExternalLinks>");
            for (String link : split(poi(text(request, "PoiCode")).getProperty("links"), ";")) {
                String[] parts = link.split("\\|", -1);
                links.append("<ExternalLink>").append(element("Name", parts[0])).append(element("Description", parts[1]))
                        .append(element("Link", parts[2])).append(element("Categorie", parts[3])).append("</ExternalLink>");
            }
            return links.append("</ListOfExternalLinks>").toString();
        case "RequestPoiInfoCategories":
            StringBuilder categories = new StringBuilder("<ListOfCategories>");
            for (String category : split(poi(text(request, "PoiCode")).getProperty("categories"), ",")) {
                categories.append(element("string", category));
            }
            return categories.append("</ListOfCategories>").toString();
        case "requestPoiView":
            String viewed = text(request, "PoiCode");
            poi(viewed);
            poiViews.add(viewed);
            return element("Success", "true");
        case "submitConsumption":
            return consumption(request);
        default:
            throw new IllegalArgumentException("Unknown operation: " + operation);
        }
    }

    private String availableRoutes(Element request) {
        String appCode = text(request, "AppCode");
        String bundle = text(request, "BundleCode");
        List<String> keywords = texts(request, "Keywords");
        List<String> categories = texts(request, "Categories");
        StringBuilder found = new StringBuilder("<Routes>");
        int count = 0;
        for (String id : routes.keySet()) {
            Properties route = routes.get(id);
            String words = (route.getProperty("name") + " " + route.getProperty("description")).toLowerCase(Locale.ROOT);
            boolean matches = split(route.getProperty("apps"), ",").contains(appCode)
                    && (bundle.isEmpty() || bundle.equals(route.getProperty("bundle")))
                    && (categories.isEmpty() || categories.contains(route.getProperty("category")));
            if (matches && !keywords.isEmpty()) {
                boolean anyKeyword = false;
                for (String keyword : keywords) {
                    anyKeyword |= words.contains(keyword.toLowerCase(Locale.ROOT));
                }
                matches = anyKeyword;
            }
            if (matches) {
                count++;
                found.append("<Route>").append(element("RouteId", id)).append(element("RouteName", route.getProperty("name")))
                        .append(element("RouteDescription", route.getProperty("description")))
                        .append(element("RouteDistance", route.getProperty("distance")))
                        .append(element("Category", route.getProperty("category")))
                        .append(element("Price", route.getProperty("price"))).append(element("SKU", route.getProperty("sku")))
                        .append("</Route>");
            }
        }
        return element("Success", "true") + element("ResponseText", count + " routes") + found.append("</Routes>");
    }

    private String consumption(Element request) {
        String partner = text(request, "PartnerCode");
        double amount = Double.parseDouble(text(request, "Amount"));
        String rule = partners.getProperty(partner);
        boolean won = rule != null && amount >= Double.parseDouble(rule.split(",")[0]);
        String prize = won ? rule.split(",")[1] : "0.0";
        String image = text(request, "ImageScan");
        consumptions.add(partner + " " + amount + " " + text(request, "EmailAdres") + " " + text(request, "RouteId") + " "
                + java.util.Base64.getMimeDecoder().decode(image).length + " " + won);
        return element("Won", String.valueOf(won)) + element("Amount", prize);
    }

    private String poiFields(String id, Properties poi) {
        return element("Id", id) + element("Name", poi.getProperty("name")) + element("ShortDescription", poi.getProperty("shortDescription"))
                + element("Description", poi.getProperty("description")) + element("IconPath", getBaseUrl() + "media/" + poi.getProperty("icon"))
                + element("MainCategory", poi.getProperty("mainCategory")) + element("IsCommercial", poi.getProperty("commercial"))
                + "<Node>" + element("Id", id) + element("X", poi.getProperty("lon")) + element("Y", poi.getProperty("lat"))
                + element("Z", "0") + "</Node>";
    }

    /** Entries of "a|b|file;..." with the last fields as files served under /media/. */
    private String media(String list, String item, String entries, String... fields) {
        StringBuilder xml = new StringBuilder("<" + list + ">");
        for (String entry : split(entries, ";")) {
            String[] parts = entry.split("\\|", -1);
            xml.append("<").append(item).append(">");
            for (int i = 0; i < fields.length; i++) {
                xml.append(element(fields[i], i < 2 ? parts[i] : getBaseUrl() + "media/" + parts[i]));
            }
            xml.append("</").append(item).append(">");
        }
        return xml.append("</").append(list).append(">").toString();
    }

    private Properties route(String id) {
        return known(routes.get(id), "route", id);
    }

    private Properties poi(String id) {
        return known(pois.get(id), "POI", id);
    }

    private static <T> T known(T value, String kind, String id) {
        if (value == null) {
            throw new IllegalArgumentException("Unknown " + kind + ": " + id);
        }
        return value;
    }

    private static List<String> split(String value, String separator) {
        List<String> parts = new ArrayList<String>();
        for (String part : (value == null ? "" : value).split(separator)) {
            if (!part.trim().isEmpty()) {
                parts.add(part.trim());
            }
        }
        return parts;
    }

    private static Element firstElement(Node parent) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                return (Element) node;
            }
        }
        throw new IllegalArgumentException("Missing element in " + parent.getLocalName());
    }

    private static Element child(Element parent, String localName) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && localName.equals(node.getLocalName())) {
                return (Element) node;
            }
        }
        return null;
    }

    private static String text(Element parent, String localName) {
        Element child = child(parent, localName);
        return child == null ? "" : child.getTextContent().trim();
    }

    private static List<String> texts(Element parent, String localName) {
        List<String> values = new ArrayList<String>();
        Element list = child(parent, localName);
        for (Node node = list == null ? null : list.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && !node.getTextContent().trim().isEmpty()) {
                values.add(node.getTextContent().trim());
            }
        }
        return values;
    }

    private static String element(String name, String value) {
        return "<" + name + ">" + escape(value == null ? "" : value) + "</" + name + ">";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- files ----

    /** The route's points as one LineString (lon,lat,alt a line), with a start marker. */
    private void kml(HttpExchange exchange) throws IOException {
        String id = exchange.getRequestURI().getPath().replaceFirst("^/kml/", "").replace(".kml", "");
        Properties route = routes.get(id);
        if (route == null) {
            send(exchange, 404, "text/plain", ("No route " + id).getBytes(StandardCharsets.UTF_8));
            return;
        }
        StringBuilder coordinates = new StringBuilder();
        for (String point : split(route.getProperty("points"), ";")) {
            String[] latLon = point.split(",");
            coordinates.append(latLon[1]).append(",").append(latLon[0]).append(",0\n");
        }
        String first = coordinates.substring(0, coordinates.indexOf("\n"));
        String kml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<kml xmlns=\"http://www.opengis.net/kml/2.2\"><Document>"
                + "<Style id=\"start\"><IconStyle><Icon><href>" + getBaseUrl() + "media/icon101.png</href></Icon></IconStyle></Style>"
                + "<Placemark>" + element("name", route.getProperty("name")) + "<LineString><coordinates>\n" + coordinates
                + "</coordinates></LineString></Placemark>"
                + "<Placemark><name>Start</name><styleUrl>#start</styleUrl><ExtendedData><Data name=\"startmarker\"><value>true</value></Data></ExtendedData>"
                + "<Point><coordinates>" + first + "</coordinates></Point></Placemark></Document></kml>";
        send(exchange, 200, "application/vnd.google-earth.kml+xml", kml.getBytes(StandardCharsets.UTF_8));
    }

    private void media(HttpExchange exchange) throws IOException {
        File file = new File(new File(data, "media"), new File(exchange.getRequestURI().getPath()).getName());
        if (!file.isFile()) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
    }

    /** A zip of placeholder tiles <source>/<z>/<x>/<y>.png covering the named region. */
    private void tileArchive(HttpExchange exchange) throws IOException {
        String name = new File(exchange.getRequestURI().getPath()).getName();
        String bounds = regions.getProperty(name);
        if (bounds == null) {
            send(exchange, 404, "text/plain", ("No region " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String[] nswe = bounds.split(",");
        String[] zooms = tiles.getProperty("zooms").split("-");
        BufferedImage image = new BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 256; x++) {
            for (int y = 0; y < 256; y++) {
                image.setRGB(x, y, x % 64 == 0 || y % 64 == 0 ? 0xB0BEC5 : 0xE8F5E9);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            for (int z = Integer.parseInt(zooms[0]); z <= Integer.parseInt(zooms[1]); z++) {
                for (int x = tileX(Double.parseDouble(nswe[2]), z); x <= tileX(Double.parseDouble(nswe[3]), z); x++) {
                    for (int y = tileY(Double.parseDouble(nswe[0]), z); y <= tileY(Double.parseDouble(nswe[1]), z); y++) {
                        out.putNextEntry(new ZipEntry(tiles.getProperty("source") + "/" + z + "/" + x + "/" + y + ".png"));
                        out.write(png.toByteArray());
                        out.closeEntry();
                    }
                }
            }
        }
        send(exchange, 200, "application/zip", zip.toByteArray());
    }

    private static int tileX(double lon, int zoom) {
        return (int) Math.floor((lon + 180) / 360 * (1 << zoom));
    }

    private static int tileY(double lat, int zoom) {
        double rad = Math.toRadians(lat);
        return (int) Math.floor((1 - Math.log(Math.tan(rad) + 1 / Math.cos(rad)) / Math.PI) / 2 * (1 << zoom));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
