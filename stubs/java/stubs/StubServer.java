package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the two outside servers the app reads, which no machine here reaches: the
 * constellation XML service at www.starsign-service.example/constellation/ (MForecast, MLove) and
 * the horoscope pages astro.sina.com.cn/pc/west/frameN_C.html (MLuck). It serves on loopback on a
 * free port and is reached as the JVM's HTTP proxy (http.proxyHost, http.proxyPort), so the
 * app's URLs stay as they are; a proxied request carries the whole URL, and the host tells the two
 * servers apart. Every answer is computed from the request and today's date.
 */
public class StubServer {
	static final String[] SIGNS = { "白羊", "金牛", "双子", "巨蟹", "狮子", "处女", "天秤", "天蝎", "射手", "摩羯", "水瓶", "双鱼" };
	static final String[] SIGN_DATES = { "3月21日-4月19日", "4月20日-5月20日", "5月21日-6月21日", "6月22日-7月22日",
			"7月23日-8月22日", "8月23日-9月22日", "9月23日-10月23日", "10月24日-11月22日", "11月23日-12月21日",
			"12月22日-1月19日", "1月20日-2月18日", "2月19日-3月20日" };
	/** A sign's element is its index modulo 4: fire, earth, air, water. */
	static final String[] ELEMENTS = { "火", "土", "风", "水" };
	static final String[] ELEMENT_TRAITS = { "热情直率", "踏实可靠", "聪明风趣", "温柔细腻" };
	/** In the order of the service's blood codes 0 to 3. */
	static final String[] BLOODS = { "A", "AB", "B", "O" };
	static final String[] BLOOD_TRAITS = { "细心谨慎", "理性多变", "随性乐观", "自信果断" };
	static final String[] ANIMALS = { "鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪" };
	static final String[] ASPECTS = { "综合", "爱情", "事业", "财运", "健康" };
	static final String[] LEVEL_WORDS = { "低迷，宜静不宜动", "平淡，守成为上", "平稳，按部就班即可", "顺利，可以主动出击", "极佳，把握良机" };
	static final Charset GBK = Charset.forName("GBK");

	private final HttpServer server;

	public StubServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::handle);
	}

	/** Starts serving and points the JVM's HTTP proxy settings at this server. */
	public void start() {
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		String host = uri.getHost() == null ? "" : uri.getHost();
		Map<String, Integer> query = new HashMap<>();
		if (uri.getRawQuery() != null) {
			for (String pair : uri.getRawQuery().split("&")) {
				String[] kv = pair.split("=", 2);
				try {
					query.put(kv[0], Integer.valueOf(kv.length > 1 ? kv[1] : ""));
				} catch (NumberFormatException e) {
					// a value that is not a number counts as missing
				}
			}
		}
		byte[] body = null;
		String type = null;
		String path = uri.getPath();
		if (host.equals("www.starsign-service.example") && path.startsWith("/constellation/")) {
			String detail = detail(path.substring("/constellation/".length()), query.get("a"), query.get("b"));
			if (detail != null) {
				body = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<result><detail>" + detail
						+ "</detail></result>\n").getBytes(StandardCharsets.UTF_8);
				type = "text/xml; charset=UTF-8";
			}
		} else if (host.equals("astro.sina.com.cn") && path.matches("/pc/west/frame[0-4]_([0-9]|1[01])\\.html")) {
			int frame = path.charAt("/pc/west/frame".length()) - '0';
			int sign = Integer.parseInt(path.substring(path.indexOf('_') + 1, path.indexOf('.')));
			body = page(frame, sign, LocalDate.now()).getBytes(GBK);
			type = "text/html; charset=GBK";
		}
		if (body == null) {
			body = "not found".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(404, body.length);
		} else {
			exchange.getResponseHeaders().set("Content-Type", type);
			exchange.sendResponseHeaders(200, body.length);
		}
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** The XML service's detail text, or null for an unknown endpoint or inputs out of range. */
	static String detail(String endpoint, Integer a, Integer b) {
		LocalDate today = LocalDate.now();
		switch (endpoint) {
			case "constellations.php": {
				if (!in(a, 1, 12)) return null;
				int s = a - 1;
				int level = score(s, today.toEpochDay(), 0);
				return SIGNS[s] + "座（" + SIGN_DATES[s] + "，" + ELEMENTS[s % 4] + "象星座）" + date(today) + "运势："
						+ stars(level) + "。" + ELEMENT_TRAITS[s % 4] + "的" + SIGNS[s] + "座今天运势" + LEVEL_WORDS[level - 1] + "。";
			}
			case "blood.php": {
				if (!in(a, 1, 12) || !in(b, 0, 3)) return null;
				int s = a - 1;
				// fire and air signs, like O and B blood, turn outward; earth and water, like A and AB, inward
				boolean same = (s % 2 == 0) == (b >= 2);
				return SIGNS[s] + "座" + BLOODS[b] + "型：" + ELEMENTS[s % 4] + "象的" + ELEMENT_TRAITS[s % 4] + "，加上"
						+ BLOODS[b] + "型的" + BLOOD_TRAITS[b] + "，" + (same ? "两种气质相互强化，个性鲜明。" : "两种气质相互调和，张弛有度。");
			}
			case "lovermatch.php": {
				if (!in(a, 0, 11) || !in(b, 0, 11)) return null;
				int ea = a % 4, eb = b % 4;
				String verdict;
				int index;
				if (ea == eb) {
					index = 90;
					verdict = "同属" + ELEMENTS[ea] + "象，心意相通。";
				} else if (ea % 2 == eb % 2) {
					index = 80;
					verdict = ELEMENTS[ea] + "象与" + ELEMENTS[eb] + "象相生，彼此成就。";
				} else {
					index = 60;
					verdict = ELEMENTS[ea] + "象与" + ELEMENTS[eb] + "象相异，需要磨合。";
				}
				return SIGNS[a] + "座与" + SIGNS[b] + "座配对指数" + index + "：" + verdict;
			}
			case "lovermutual.php": {
				if (!in(a, 0, 11) || !in(b, 0, 11)) return null;
				return SIGNS[a] + "座眼中的" + SIGNS[b] + "座" + ELEMENT_TRAITS[b % 4] + "；" + SIGNS[b] + "座眼中的" + SIGNS[a]
						+ "座" + ELEMENT_TRAITS[a % 4] + "。" + (a % 4 == b % 4 ? "两人看彼此如看自己。"
						: a % 2 == b % 2 ? "两人欣赏对方身上自己没有的长处。" : "两人都觉得对方难以捉摸。");
			}
			case "shengxiaomatch.php": {
				if (!in(a, 0, 11) || !in(b, 0, 11)) return null;
				String verdict;
				if (a.equals(b)) {
					verdict = "同一属相，性情相近，平稳相处。";
				} else if (Math.abs(a - b) == 6) {
					verdict = "六冲，相处多摩擦，需要包容。";
				} else if ((a + b) % 12 == 1) {
					verdict = "六合，天作之合。";
				} else if (a % 4 == b % 4) {
					verdict = "三合，彼此扶持，相得益彰。";
				} else {
					verdict = "无冲无合，平和相处。";
				}
				return "属" + ANIMALS[a] + "与属" + ANIMALS[b] + "：" + verdict;
			}
			default:
				return null;
		}
	}

	/**
	 * A horoscope page laid out for MLuck's cuts: the day reading fills lines 90 to 109 and runs
	 * from line 113 to a closing div; week, month and year start at lines 92, 121 and 124 and end
	 * with their seventh, fifth and fifth "Group end" line; the love year runs from line 90 to a
	 * closing div.
	 */
	static String page(int frame, int sign, LocalDate today) {
		String name = SIGNS[sign] + "座";
		String[] periods = { "今日", "本周", "本月", "本年", "年度爱情" };
		LocalDate from, to;
		switch (frame) {
			case 1: from = today.with(DayOfWeek.MONDAY); to = from.plusDays(6); break;
			case 2: from = today.withDayOfMonth(1); to = today.withDayOfMonth(today.lengthOfMonth()); break;
			case 3: case 4: from = today.withDayOfYear(1); to = today.withDayOfYear(today.lengthOfYear()); break;
			default: from = today; to = today;
		}
		String dates = from.equals(to) ? date(from) : date(from) + "至" + date(to);
		String title = "<h4>" + name + periods[frame] + "运势</h4>";
		List<String> lines = new ArrayList<>();
		lines.add("<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=gb2312\">");
		lines.add("<title>" + name + periods[frame] + "运势</title></head><body>");
		int start = new int[] { 90, 92, 121, 124, 90 }[frame];
		while (lines.size() < start) {
			lines.add("");
		}
		lines.add("<div class=\"tab\">" + title);
		lines.add("<p>有效日期：" + dates + "</p>");
		if (frame == 0 || frame == 4) {
			for (int i = 0; i < ASPECTS.length; i++) {
				lines.add("<p>" + ASPECTS[i] + "运势：" + stars(score(sign, from.toEpochDay() + frame, i)) + "</p>");
			}
			if (frame == 0) {
				while (lines.size() < 110) {
					lines.add("");
				}
				lines.add("</div>");
				lines.add("<div class=\"lotconts\">");
				lines.add("<!-- 以上为评分 -->");
			}
			int level = score(sign, from.toEpochDay() + frame, 1);
			lines.add("<p>" + name + (frame == 0 ? "今天" : "这一年的感情") + LEVEL_WORDS[level - 1] + "。</p>");
		} else {
			lines.add("<!-- Group end -->");
			int groups = frame == 1 ? 6 : 4;
			for (int i = 0; i < groups; i++) {
				if (i == ASPECTS.length) {
					lines.add("<p>幸运日：" + date(from.plusDays(score(sign, from.toEpochDay(), i) + 1)) + "</p>");
				} else {
					int level = score(sign, from.toEpochDay() + frame, i);
					lines.add("<p>" + ASPECTS[i] + "运势：" + stars(level) + "</p>");
					lines.add("<p>" + periods[frame] + ASPECTS[i] + LEVEL_WORDS[level - 1] + "。</p>");
				}
				lines.add("<!-- Group end -->");
			}
		}
		lines.add("</div>");
		lines.add("</body></html>");
		return String.join("\n", lines) + "\n";
	}

	/** A level from 1 to 5 that depends on the sign, the day (or period) and the aspect. */
	static int score(int sign, long day, int aspect) {
		return (int) Math.floorMod(sign * 7 + day * 3 + aspect * 2, 5L) + 1;
	}

	static String stars(int level) {
		return "★★★★★".substring(0, level) + "☆☆☆☆☆".substring(level);
	}

	static String date(LocalDate d) {
		return d.getYear() + "年" + d.getMonthValue() + "月" + d.getDayOfMonth() + "日";
	}

	private static boolean in(Integer value, int low, int high) {
		return value != null && value >= low && value <= high;
	}
}
