// Stand-in for the backend's document translation: text from pdf (pdftotext), doc (catdoc, else antiword) and docx (its XML), translated by the dictionary, served as HTML and as an exported file.
package standin;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

/**
 * Keeps uploaded pdf, doc and docx files in memory under the SHA-256 hex digest of their bytes,
 * and translation jobs under an id from Server.newId("DT"). upload rejects empty or oversized
 * bodies and unknown types, judging the type by the file's leading bytes, and returns the digest.
 * start finds the upload by digest, records a job and runs translate on Server's executor. query
 * then reports status 0 while the job translates, a failure carrying the job's error, or status 1
 * with view and export URLs. file serves a finished job's two HTML pages and its export: the
 * rewritten docx, a generated PDF for a pdf, or RTF for a doc.
 */
final class Documents {

    private static final String W = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
    private static final int STATUS_TRANSLATING = 0;
    private static final int STATUS_FINISHED = 1;
    private static final int STATUS_FAILED = 2;
    /** How often the app may poll a job (it polls every 5 s). */
    private static final int MAX_QUERY_COUNT = 30;

    private static final class Upload {
        final String name;
        final String type;
        final byte[] bytes;

        Upload(String name, String type, byte[] bytes) {
            this.name = name;
            this.type = type;
            this.bytes = bytes;
        }
    }

    private static final class Job {
        final Upload upload;
        final String from;
        final String to;
        volatile int status = STATUS_TRANSLATING;
        volatile String error;
        byte[] sourceHtml;
        byte[] targetHtml;
        byte[] export;

        Job(Upload upload, String from, String to) {
            this.upload = upload;
            this.from = from;
            this.to = to;
        }
    }

    private static final Map<String, Upload> uploads = new ConcurrentHashMap<>();
    private static final Map<String, Job> jobs = new ConcurrentHashMap<>();

    private Documents() {
    }

    static void upload(Server.Call call, int maxBytes) throws IOException {
        byte[] bytes = call.body;
        String name = new File(call.param("filename")).getName();
        if (bytes.length == 0) {
            call.json(200, Server.fail(400, "文件为空"));
            return;
        }
        if (bytes.length > maxBytes) {
            call.json(200, Server.fail(413, "文件不能超过10MB"));
            return;
        }
        String type = typeOf(bytes);
        if (type == null) {
            call.json(200, Server.fail(415, "仅支持 pdf、doc、docx 文档"));
            return;
        }
        String digest = sha256(bytes);
        uploads.put(digest, new Upload(name.isEmpty() ? "document." + type : name, type, bytes));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("filename", uploads.get(digest).name);
        data.put("fileDigest", digest);
        call.json(200, Server.ok(data));
    }

    static void start(Server.Call call) throws IOException {
        Upload upload = uploads.get(call.param("fileDigest"));
        if (upload == null) {
            call.json(200, Server.fail(404, "文件不存在，请重新上传"));
            return;
        }
        if (call.param("to").isEmpty()) {
            call.json(200, Server.fail(400, "缺少目标语言"));
            return;
        }
        Job job = new Job(upload, call.param("from"), call.param("to"));
        String flownumber = Server.newId("DT");
        jobs.put(flownumber, job);
        Server.executor().execute(() -> translate(job));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("maxQueryCount", MAX_QUERY_COUNT);
        data.put("flownumber", flownumber);
        call.json(200, Server.ok(data));
    }

    static void query(Server.Call call) throws IOException {
        String flownumber = call.param("flownumber");
        Job job = jobs.get(flownumber);
        if (job == null) {
            call.json(200, Server.fail(404, "翻译任务不存在"));
            return;
        }
        if (job.status == STATUS_FAILED) {
            call.json(200, Server.fail(500, job.error));
            return;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("status", job.status);
        if (job.status == STATUS_FINISHED) {
            String base = "api/document/";
            data.put("sourceHtmlUrl", Server.url(base + "view/" + flownumber + "/source.html"));
            data.put("targetHtmlUrl", Server.url(base + "view/" + flownumber + "/target.html"));
            data.put("exportUrl", Server.url(base + "export/" + flownumber + "/"
                    + URLEncoder.encode(job.upload.name, StandardCharsets.UTF_8).replace("+", "%20")));
        }
        call.json(200, Server.ok(data));
    }

    /** view/FLOW/source.html, view/FLOW/target.html, export/FLOW/NAME. */
    static boolean file(Server.Call call, String path) throws IOException {
        String[] parts = path.split("/", 3);
        if (parts.length < 3) {
            return false;
        }
        Job job = jobs.get(parts[1]);
        if (job == null || job.status != STATUS_FINISHED) {
            return false;
        }
        if (parts[0].equals("view") && parts[2].equals("source.html")) {
            call.send(200, "text/html; charset=utf-8", job.sourceHtml);
        } else if (parts[0].equals("view") && parts[2].equals("target.html")) {
            call.send(200, "text/html; charset=utf-8", job.targetHtml);
        } else if (parts[0].equals("export")) {
            call.exchange.getResponseHeaders().set("Content-Disposition", "attachment; filename*=UTF-8''"
                    + URLEncoder.encode(job.upload.name, StandardCharsets.UTF_8).replace("+", "%20"));
            call.send(200, switch (job.upload.type) {
                case "pdf" -> "application/pdf";
                case "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                default -> "application/msword";
            }, job.export);
        } else {
            return false;
        }
        return true;
    }

    private static void translate(Job job) {
        try {
            List<String> source = extract(job.upload);
            if (source.isEmpty()) {
                throw new IOException("文档中没有可翻译的文字");
            }
            List<String> target = new ArrayList<>();
            for (String paragraph : source) {
                target.add(Dictionary.translate(paragraph, job.from, job.to));
            }
            String title = job.upload.name;
            job.sourceHtml = html(title, Dictionary.normalize(job.from), source);
            job.targetHtml = html(title, Dictionary.normalize(job.to), target);
            job.export = switch (job.upload.type) {
                case "docx" -> translateDocx(job.upload.bytes, job.from, job.to);
                case "pdf" -> pdf(target);
                default -> rtf(target);
            };
            job.status = STATUS_FINISHED;
        } catch (Exception e) {
            job.error = e.getMessage() != null ? e.getMessage() : e.toString();
            job.status = STATUS_FAILED;
        }
    }

    /** pdf, doc (OLE compound file) or docx (zip with word/document.xml) by the file's bytes; null for others. */
    private static String typeOf(byte[] bytes) {
        if (bytes.length > 4 && bytes[0] == '%' && bytes[1] == 'P' && bytes[2] == 'D' && bytes[3] == 'F') {
            return "pdf";
        }
        if (bytes.length > 8 && (bytes[0] & 0xff) == 0xD0 && (bytes[1] & 0xff) == 0xCF
                && (bytes[2] & 0xff) == 0x11 && (bytes[3] & 0xff) == 0xE0) {
            return "doc";
        }
        if (bytes.length > 4 && bytes[0] == 'P' && bytes[1] == 'K') {
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes))) {
                for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                    if (entry.getName().equals("word/document.xml")) {
                        return "docx";
                    }
                }
            } catch (IOException e) {
                return null;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- text extraction

    private static List<String> extract(Upload upload) throws Exception {
        switch (upload.type) {
            case "docx":
                List<String> paragraphs = new ArrayList<>();
                for (Element p : paragraphs(parse(entry(upload.bytes, "word/document.xml")))) {
                    String text = ownText(p).trim();
                    if (!text.isEmpty()) {
                        paragraphs.add(text);
                    }
                }
                return paragraphs;
            case "pdf":
                return joinLines(run(upload, "pdftotext", "-enc", "UTF-8", "{}", "-"));
            default:
                String text;
                try {
                    text = run(upload, "catdoc", "-w", "-d", "utf-8", "{}");
                } catch (IOException e) {
                    if (!e.getMessage().startsWith("cannot run")) {
                        throw e;
                    }
                    text = run(upload, "antiword", "-w", "0", "-m", "UTF-8.txt", "{}");
                }
                List<String> lines = new ArrayList<>();
                for (String line : text.split("\n")) {
                    if (!line.trim().isEmpty()) {
                        lines.add(line.trim());
                    }
                }
                return lines;
        }
    }

    /** Runs a tool on the upload saved to a file ("{}" in the arguments); its standard output. */
    private static String run(Upload upload, String... command) throws IOException, InterruptedException {
        File input = File.createTempFile("standin-doc", "." + upload.type);
        File err = File.createTempFile("standin-doc", ".err");
        try {
            Files.write(input.toPath(), upload.bytes);
            List<String> args = new ArrayList<>();
            for (String arg : command) {
                args.add(arg.equals("{}") ? input.getAbsolutePath() : arg);
            }
            Process process;
            try {
                process = new ProcessBuilder(args).redirectError(err)
                        .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null"))).start();
            } catch (IOException e) {
                throw new IOException("cannot run " + command[0] + " (install the Debian package that has it)", e);
            }
            String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (process.waitFor() != 0) {
                throw new IOException("文档无法读取：" + command[0] + ": "
                        + new String(Files.readAllBytes(err.toPath()), StandardCharsets.UTF_8).trim());
            }
            return out;
        } finally {
            input.delete();
            err.delete();
        }
    }

    /** Paragraphs of pdftotext's output: blocks between blank lines or page breaks, lines joined. */
    private static List<String> joinLines(String text) {
        List<String> paragraphs = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        for (String raw : text.replace('\f', '\n').split("\n", -1)) {
            String line = raw.trim();
            if (line.isEmpty()) {
                if (current.length() > 0) {
                    paragraphs.add(current.toString());
                    current.setLength(0);
                }
                continue;
            }
            if (current.length() > 0 && !(isWide(current.charAt(current.length() - 1)) && isWide(line.charAt(0)))) {
                current.append(' ');
            }
            current.append(line);
        }
        if (current.length() > 0) {
            paragraphs.add(current.toString());
        }
        return paragraphs;
    }

    private static boolean isWide(char c) {
        return c >= 0x2E80;
    }

    // ---------------------------------------------------------------- docx

    private static byte[] entry(byte[] zipBytes, String name) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(zipBytes))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                if (entry.getName().equals(name)) {
                    return zip.readAllBytes();
                }
            }
        }
        throw new IOException("文档无法读取：缺少 " + name);
    }

    private static Document parse(byte[] xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        return factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
    }

    private static List<Element> paragraphs(Document document) {
        List<Element> list = new ArrayList<>();
        NodeList nodes = document.getElementsByTagNameNS(W, "p");
        for (int i = 0; i < nodes.getLength(); i++) {
            list.add((Element) nodes.item(i));
        }
        return list;
    }

    /** The w:t elements of a paragraph, without those of paragraphs nested in it (text boxes). */
    private static List<Element> ownTexts(Element paragraph) {
        List<Element> texts = new ArrayList<>();
        NodeList nodes = paragraph.getElementsByTagNameNS(W, "t");
        for (int i = 0; i < nodes.getLength(); i++) {
            Node parent = nodes.item(i).getParentNode();
            while (parent != null && !(W.equals(parent.getNamespaceURI()) && "p".equals(parent.getLocalName()))) {
                parent = parent.getParentNode();
            }
            if (parent == paragraph) {
                texts.add((Element) nodes.item(i));
            }
        }
        return texts;
    }

    private static String ownText(Element paragraph) {
        StringBuilder sb = new StringBuilder();
        for (Element t : ownTexts(paragraph)) {
            sb.append(t.getTextContent());
        }
        return sb.toString();
    }

    /** The docx with each paragraph's text replaced by its translation (in the paragraph's first run). */
    private static byte[] translateDocx(byte[] docx, String from, String to) throws Exception {
        Document document = parse(entry(docx, "word/document.xml"));
        for (Element p : paragraphs(document)) {
            List<Element> texts = ownTexts(p);
            String text = ownText(p);
            if (texts.isEmpty() || text.trim().isEmpty()) {
                continue;
            }
            texts.get(0).setTextContent(Dictionary.translate(text, from, to));
            texts.get(0).setAttributeNS("http://www.w3.org/XML/1998/namespace", "xml:space", "preserve");
            for (int i = 1; i < texts.size(); i++) {
                texts.get(i).setTextContent("");
            }
        }
        ByteArrayOutputStream xml = new ByteArrayOutputStream();
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(xml));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(docx));
             ZipOutputStream zip = new ZipOutputStream(out)) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                zip.putNextEntry(new ZipEntry(entry.getName()));
                zip.write(entry.getName().equals("word/document.xml") ? xml.toByteArray() : in.readAllBytes());
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- HTML, PDF, RTF

    private static byte[] html(String title, String lang, List<String> paragraphs) {
        StringBuilder sb = new StringBuilder("<!DOCTYPE html>\n<html");
        if (!lang.equals("auto")) {
            sb.append(" lang=\"").append(escape(lang)).append('"');
        }
        sb.append(">\n<head>\n<meta charset=\"utf-8\">\n")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n")
                .append("<title>").append(escape(title)).append("</title>\n")
                .append("<style>body{font-family:sans-serif;margin:16px;line-height:1.6;color:#333}p{margin:0 0 .8em}</style>\n")
                .append("</head>\n<body>\n");
        for (String paragraph : paragraphs) {
            sb.append("<p>").append(escape(paragraph)).append("</p>\n");
        }
        sb.append("</body>\n</html>\n");
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * A4 pages of text in 12 pt STSong-Light (a standard CJK font that PDF readers provide; ASCII
     * included), with a ToUnicode map so that the text can be extracted again.
     */
    private static byte[] pdf(List<String> paragraphs) {
        final float left = 50, top = 792, bottom = 50, width = 495, size = 12, leading = 18;
        List<List<String>> pages = new ArrayList<>();
        List<String> page = new ArrayList<>();
        float y = top;
        for (String paragraph : paragraphs) {
            for (String line : wrap(paragraph, width, size)) {
                if (y < bottom) {
                    pages.add(page);
                    page = new ArrayList<>();
                    y = top;
                }
                page.add(line);
                y -= leading;
            }
            y -= leading / 2;
        }
        pages.add(page);

        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) {
            kids.append(7 + 2 * i).append(" 0 R ");
        }
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
        objects.add("<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H"
                + " /DescendantFonts [4 0 R] /ToUnicode 6 0 R >>");
        objects.add("<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light"
                + " /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >>"
                + " /FontDescriptor 5 0 R /DW 1000 /W [1 95 500] >>");
        objects.add("<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880]"
                + " /ItalicAngle 0 /Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >>");
        StringBuilder cmap = new StringBuilder("/CIDInit /ProcSet findresource begin\n12 dict begin\nbegincmap\n"
                + "/CIDSystemInfo << /Registry (Adobe) /Ordering (UCS) /Supplement 0 >> def\n"
                + "/CMapName /Adobe-Identity-UCS def\n/CMapType 2 def\n"
                + "1 begincodespacerange\n<0000> <FFFF>\nendcodespacerange\n");
        for (int high = 0; high < 256; high += 64) {
            cmap.append("64 beginbfrange\n");
            for (int h = high; h < high + 64; h++) {
                cmap.append(String.format("<%02X00> <%02XFF> <%02X00>\n", h, h, h));
            }
            cmap.append("endbfrange\n");
        }
        cmap.append("endcmap\nCMapName currentdict /CMap defineresource pop\nend\nend\n");
        objects.add(stream(cmap.toString()));
        for (List<String> lines : pages) {
            StringBuilder content = new StringBuilder();
            float lineY = top;
            for (String line : lines) {
                content.append("BT /F1 ").append((int) size).append(" Tf ").append((int) left).append(' ')
                        .append((int) lineY).append(" Td <");
                for (char c : line.toCharArray()) {
                    content.append(String.format("%04X", (int) c));
                }
                content.append("> Tj ET\n");
                lineY -= leading;
            }
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842]"
                    + " /Resources << /Font << /F1 3 0 R >> >> /Contents " + (objects.size() + 2) + " 0 R >>");
            objects.add(stream(content.toString()));
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.size());
            write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder trailer = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            trailer.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        }
        trailer.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        write(out, trailer.toString());
        return out.toByteArray();
    }

    private static String stream(String content) {
        return "<< /Length " + content.getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + content + "endstream";
    }

    private static void write(ByteArrayOutputStream out, String text) {
        out.writeBytes(text.getBytes(StandardCharsets.ISO_8859_1));
    }

    /** Lines that fit the width: wide characters take a full em, others half; breaks at spaces when it can. */
    private static List<String> wrap(String paragraph, float width, float size) {
        List<String> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        float used = 0;
        int lastSpace = -1;
        for (char c : paragraph.toCharArray()) {
            if (c > 0xFFFF || Character.isSurrogate(c)) {
                continue;
            }
            float w = (isWide(c) ? 1f : 0.5f) * size;
            if (used + w > width && line.length() > 0) {
                if (!isWide(c) && lastSpace > 0) {
                    lines.add(line.substring(0, lastSpace));
                    String rest = line.substring(lastSpace + 1);
                    line.setLength(0);
                    line.append(rest);
                } else {
                    lines.add(line.toString());
                    line.setLength(0);
                }
                used = line.length() * 0.5f * size;
                lastSpace = -1;
            }
            if (c == ' ') {
                lastSpace = line.length();
            }
            line.append(c);
            used += w;
        }
        if (line.length() > 0) {
            lines.add(line.toString());
        }
        return lines;
    }

    /**
     * The translation of a .doc as RTF: the binary Word format has no free writer on Debian, and
     * word processors open RTF saved under a .doc name.
     */
    private static byte[] rtf(List<String> paragraphs) {
        StringBuilder sb = new StringBuilder("{\\rtf1\\ansi\\deff0{\\fonttbl{\\f0 SimSun;}}\\f0\\fs24\n");
        for (String paragraph : paragraphs) {
            for (char c : paragraph.toCharArray()) {
                if (c == '\\' || c == '{' || c == '}') {
                    sb.append('\\').append(c);
                } else if (c < 0x80) {
                    sb.append(c);
                } else {
                    sb.append("\\u").append((int) (short) c).append('?');
                }
            }
            sb.append("\\par\n");
        }
        sb.append('}');
        return sb.toString().getBytes(StandardCharsets.US_ASCII);
    }

    private static String sha256(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
