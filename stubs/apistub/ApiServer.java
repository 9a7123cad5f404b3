// Stands in for the app's backend (the PHP API behind MyConfig.BASEURL): real state in memory, catalogue from seed.json.
package apistub;

/*
 * Paths follow "/index.php"; parameters come from path pairs (/token/T/id/N), the query, a form or multipart
 * body, and PxHttp's json={"data":{..}}. T = token from login. "msg" = {"status":0|1,"message":".."}.
 * "list" = {"status":1,"code":1,"lists":[..]}, or {"status":0,"code":0} when empty. Lists never hold "message";
 * a token-guarded list with an unknown token answers {"status":-1,"code":-1}; a guarded action answers msg 0 请先登录.
 * login                 body name,pass -> {status:1,token,tel,truename,nickname,mid,face} | msg 0
 * login/getverify       mobile,type(1 register,0 reset) -> msg; prints "verify code for MOBILE: CODE"
 * login/doreg           username,password,verify -> msg        login/yanzeng  mobile,verify -> msg
 * login/setPwd          mobile,password (after yanzeng) -> msg
 * member/index/token/T  -> {lists:profile} | msg 0          member/updateField  key,value -> msg (0 = unchanged or empty)
 * member/updateHeadpic  multipart file -> msg + face       member/getAddress -> list [Address]
 * member/setAddress     truename,tel,address -> msg        member/updateAddress id(path|param),truename,tel,address -> msg
 * member/manLike/id/M   toggle follow: msg 关注成功|取消成功    member/postLike/id/W  toggle: msg 收藏成功|取消收藏
 * member/myFav -> list [Phtographer]  member/myCollection -> list [Collect]  member/myAct -> list [Act]
 * member/getScore       -> list [{log_id,mid,type,jifen:int,option,create_time}]
 * Account/spent         -> {status:1,order:[payments],act_order:[sign-ups]} | {status:-1}
 * act/enroll            id -> msg: the sign-up form of the activity's web page (MyConfig.ACTDATA), which the app only shows
 * index/slider -> {lists:[{id,title,cover,url}]}          act/index -> list [ActI] (enroll_* epoch s)
 * photographer/index/choice/cat_style_level_rank/p/N -> list, 3 a page; photographer/view/id/M -> {code:1,status:1,lists:{..,photo:[]}}
 * portfolio/search/choice/cat_style_null_level_rank/p/N -> list [Portfolio]; portfolio/view/id/W -> {..,lists:{..,images,author}}
 * index/search/key/K/type/1|0 -> list of photographers | works.  rank: 1 好评 2 最新 3 人气 4 价低 5 价高; "null" = all
 * Schedule/index/uid/M  -> {status:1,lists:[{id,mid,date,remark (null on odd days),create_time,status}]} | {"status":0,"lists":null}
 * order/addOrder        mid,work_id,book_date,receive_name,receive_tel -> {status:1,order_id,order_no,work_title,price,pay_price} | msg
 * order/index -> list [Order]   order/view/id/N -> {status:1,code:1,lists:OrderX} | {status:0,code:0}
 * order/dopay           order_id,price_type(dj|wk)[,card_id] -> msg (records the payment)
 * Order/cards -> list [Card]   order/getcanusedcard order_id -> list   order/checkcard order_id,card_id -> {code,status,price}|msg
 * Order/setComment      order_id,score,content -> msg; Order/getComment/to_mid/M -> {stauts,status,lists}; getCommentTwo -> {num}
 * message/sendMessage/mid/M body msg -> msg; message/index -> list [Msg]; message/lists -> list [NewsTwo + UserNew keys]
 */

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.*;
import java.util.function.ToDoubleFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {
	interface H { Object on(Map<String, String> p, JSONObject u, Map<String, byte[]> files); }

	static final int PAGE = 3;
	final HttpServer http;
	final Map<String, H> routes = new HashMap<>();
	final Map<String, Integer> guard = new HashMap<>(); // 1 = action (msg on bad token), 2 = list (silent)
	final JSONArray phs, works, banners, acts, cardTpl;
	final Map<String, JSONObject> users = new LinkedHashMap<>(); // by mobile; "_" keys are private
	final Map<String, String> codes = new HashMap<>();
	final Set<String> verified = new HashSet<>();
	final List<JSONObject> orders = new ArrayList<>(), reviews = new ArrayList<>(), chats = new ArrayList<>();
	final Map<String, byte[]> uploads = new HashMap<>();
	int seq = 1000;

	public static ApiServer start(int port) {
		try {
			return new ApiServer(port);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static void main(String[] args) {
		System.out.println("API stand-in at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8089).baseUrl());
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/index.php";
	}

	public void stop() {
		http.stop(0);
	}

	ApiServer(int port) throws IOException {
		JSONObject seed = JSON.parseObject(new String(ApiServer.class.getResourceAsStream("/apistub/seed.json").readAllBytes(),
				StandardCharsets.UTF_8), Feature.OrderedField);
		phs = seed.getJSONArray("photographers");
		works = seed.getJSONArray("works");
		banners = seed.getJSONArray("banners");
		acts = seed.getJSONArray("acts");
		cardTpl = seed.getJSONArray("cards");
		routes();
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", ex -> {
			try {
				handle(ex);
			} catch (Exception e) {
				e.printStackTrace();
				reply(ex, 500, "application/json; charset=utf-8", JSON.toJSONBytes(msg(0, "服务器错误")));
			}
		});
		http.start();
	}

	// ---------------------------------------------------------------- routes
	void pub(String k, H h) { routes.put(k.toLowerCase(), h); }
	void act(String k, H h) { pub(k, h); guard.put(k.toLowerCase(), 1); }
	void lst(String k, H h) { pub(k, h); guard.put(k.toLowerCase(), 2); }

	void routes() {
		pub("login/index", (p, u, f) -> {
			JSONObject x = users.get(p.get("name"));
			if (x == null) return msg(0, "用户不存在");
			if (!x.getString("_pwd").equals(p.get("pass"))) return msg(0, "密码错误");
			return o("status", 1, "token", x.get("token"), "tel", x.get("mobile"), "truename", x.get("truename"),
					"nickname", x.get("nickname"), "mid", x.get("mid"), "face", x.get("face"));
		});
		pub("login/getverify", (p, u, f) -> {
			String m = p.get("mobile");
			if ("1".equals(p.get("type")) && users.containsKey(m)) return msg(0, "该手机号已注册");
			if ("0".equals(p.get("type")) && !users.containsKey(m)) return msg(0, "该手机号未注册");
			String c = String.format("%06d", new Random().nextInt(1000000));
			codes.put(m, c);
			System.out.println("verify code for " + m + ": " + c);
			return msg(1, "验证码已发送");
		});
		pub("login/doreg", (p, u, f) -> {
			String m = p.get("username"), pw = p.get("password");
			if (users.containsKey(m)) return msg(0, "该手机号已注册");
			if (m == null || p.get("verify") == null || !p.get("verify").equals(codes.get(m))) return msg(0, "验证码错误");
			if (pw == null || pw.length() < 6) return msg(0, "密码不能少于6位");
			codes.remove(m);
			register(m, pw);
			return msg(1, "注册成功");
		});
		pub("login/yanzeng", (p, u, f) -> {
			String m = p.get("mobile");
			if (m == null || p.get("verify") == null || !p.get("verify").equals(codes.get(m))) return msg(0, "验证码错误");
			codes.remove(m);
			verified.add(m);
			return msg(1, "验证成功");
		});
		pub("login/setPwd", (p, u, f) -> {
			String m = p.get("mobile"), pw = p.get("password");
			if (!verified.contains(m) || !users.containsKey(m)) return msg(0, "请先验证手机号");
			if (pw == null || pw.length() < 6) return msg(0, "密码不能少于6位");
			users.get(m).put("_pwd", pw);
			verified.remove(m);
			return msg(1, "密码设置成功");
		});

		act("member/index", (p, u, f) -> o("lists", pubCopy(u)));
		act("member/updateField", (p, u, f) -> {
			String k = p.get("key"), v = p.get("value");
			if (k == null || v == null || !u.containsKey(k) || k.startsWith("_") || Arrays.asList("mid", "id", "token", "mobile").contains(k))
				return msg(0, "不能修改该项");
			if (blank(v)) return msg(0, "内容不能为空");
			if (v.equals(u.getString(k))) return msg(0, "未更改");
			u.put(k, v);
			return msg(1, "修改成功");
		});
		act("member/updateHeadpic", (p, u, f) -> {
			if (f.isEmpty()) return msg(0, "没有图片");
			String name = "face_" + u.getString("mid") + "_" + (++seq) + ".jpg";
			uploads.put(name, f.values().iterator().next());
			u.put("face", baseUrl().replace("/index.php", "/uploads/") + name);
			return o("status", 1, "message", "上传成功", "face", u.get("face"));
		});
		lst("member/getAddress", (p, u, f) -> list(u.getJSONArray("_addresses")));
		act("member/setAddress", (p, u, f) -> {
			if (blank(p.get("truename")) || blank(p.get("tel")) || blank(p.get("address"))) return msg(0, "请填写完整的收货信息");
			u.getJSONArray("_addresses").add(o("id", "" + (++seq), "mid", u.get("mid"), "truename", p.get("truename"), "tel", p.get("tel"),
					"address", p.get("address")));
			return msg(1, "添加成功");
		});
		act("member/updateAddress", (p, u, f) -> {
			JSONObject a = find(u.getJSONArray("_addresses"), "id", p.get("id"));
			if (a == null) return msg(0, "地址不存在");
			for (String k : new String[]{"truename", "tel", "address"}) if (!blank(p.get(k))) a.put(k, p.get(k));
			return msg(1, "修改成功");
		});
		act("member/manLike", (p, u, f) -> {
			JSONObject ph = find(phs, "mid", p.get("id"));
			if (ph == null) return msg(0, "摄影师不存在");
			boolean on = toggle(u.getJSONArray("_follows"), ph.getString("mid"));
			bump(ph, "fans_num", on ? 1 : -1);
			return msg(1, on ? "关注成功" : "取消成功");
		});
		act("member/postLike", (p, u, f) -> {
			JSONObject w = find(works, "id", p.get("id"));
			if (w == null) return msg(0, "作品不存在");
			boolean on = toggle(u.getJSONArray("_collects"), w.getString("id"));
			bump(w, "love_num", on ? 1 : -1);
			return msg(1, on ? "收藏成功" : "取消收藏");
		});
		lst("member/myFav", (p, u, f) -> {
			List<Object> l = new ArrayList<>();
			for (Object m : u.getJSONArray("_follows")) l.add(phOut(find(phs, "mid", (String) m)));
			return list(l);
		});
		lst("member/myCollection", (p, u, f) -> {
			List<Object> l = new ArrayList<>();
			for (Object id : u.getJSONArray("_collects")) l.add(workOut(find(works, "id", (String) id)));
			return list(l);
		});
		lst("member/myAct", (p, u, f) -> {
			List<Object> l = new ArrayList<>();
			for (Object j : u.getJSONArray("_acts")) {
				JSONObject a = find(acts, "id", ((JSONObject) j).getString("aid")), x = actOut(a);
				x.putAll(o("aid", a.get("id"), "mid", u.get("mid"), "atitle", a.get("title"), "create_time", ((JSONObject) j).get("time")));
				l.add(x);
			}
			return list(l);
		});
		act("act/enroll", (p, u, f) -> {
			JSONObject a = find(acts, "id", p.get("id"));
			if (a == null) return msg(0, "活动不存在");
			if (find(u.getJSONArray("_acts"), "aid", a.getString("id")) != null) return msg(0, "您已报名该活动");
			u.getJSONArray("_acts").add(o("aid", a.get("id"), "time", "" + now()));
			a.put("enroll_num", "" + (a.getIntValue("enroll_num") + 1));
			return msg(1, "报名成功");
		});
		lst("member/getScore", (p, u, f) -> list(u.getJSONArray("_score")));
		lst("Account/spent", (p, u, f) -> {
			JSONArray signUps = new JSONArray(); // a free activity is settled at 0; one with a fee stays unpaid, no payment is taken here
			for (Object j : u.getJSONArray("_acts")) {
				JSONObject a = find(acts, "id", ((JSONObject) j).getString("aid"));
				boolean free = num(a.getString("price")) == 0;
				signUps.add(o("status", free ? "1" : "0", "atitle", a.get("title"), "pay_price", a.get("price"), "pay_type", free ? "免费报名" : "未支付",
						"pay_time", ((JSONObject) j).get("time")));
			}
			return u.getJSONArray("_bills").isEmpty() && signUps.isEmpty() ? o("status", -1)
					: o("status", 1, "order", u.getJSONArray("_bills"), "act_order", signUps);
		});

		pub("index/slider", (p, u, f) -> o("status", 1, "lists", banners));
		pub("act/index", (p, u, f) -> {
			List<Object> l = new ArrayList<>();
			for (Object a : acts) l.add(actOut((JSONObject) a));
			return list(l);
		});
		pub("photographer/index", (p, u, f) -> {
			String[] c = (p.get("choice") + "").split("_", -1);
			List<JSONObject> l = new ArrayList<>();
			for (Object o : phs) {
				JSONObject ph = phOut((JSONObject) o);
				boolean cat = seg(c, 0) == null, sty = seg(c, 1) == null;
				for (Object w : works)
					if (ph.get("mid").equals(((JSONObject) w).get("mid"))) {
						cat |= ((JSONObject) w).getString("type").equals(seg(c, 0));
						sty |= ((JSONObject) w).getString("sty").equals(seg(c, 1));
					}
				if (cat && sty && (seg(c, 2) == null || seg(c, 2).equals(ph.get("level")))) l.add(ph);
			}
			return page(sort(l, seg(c, 3)), p);
		});
		pub("photographer/view", (p, u, f) -> {
			JSONObject ph = find(phs, "mid", p.get("id"));
			if (ph == null) return o("status", 0, "code", 0);
			bump(ph, "views", 1);
			JSONObject x = phOut(ph);
			JSONArray photo = new JSONArray();
			for (Object w : works) if (ph.get("mid").equals(((JSONObject) w).get("mid"))) photo.add(pubCopy((JSONObject) w));
			x.put("photo", photo);
			return o("status", 1, "code", 1, "lists", x);
		});
		pub("portfolio/search", (p, u, f) -> {
			String[] c = (p.get("choice") + "").split("_", -1);
			String lvl = seg(c, c.length - 2), rank = c.length > 4 ? seg(c, c.length - 1) : null;
			List<JSONObject> l = new ArrayList<>();
			for (Object o : works) {
				JSONObject w = (JSONObject) o;
				if ((seg(c, 0) == null || seg(c, 0).equals(w.get("type"))) && (seg(c, 1) == null || seg(c, 1).equals(w.get("sty")))
						&& (c.length < 5 || lvl == null || lvl.equals(find(phs, "mid", w.getString("mid")).get("level")))) l.add(workOut(w));
			}
			return page(sort(l, rank), p);
		});
		pub("portfolio/view", (p, u, f) -> {
			JSONObject w = find(works, "id", p.get("id"));
			if (w == null) return o("status", 0, "code", 0);
			bump(w, "views", 1);
			JSONObject x = pubCopy(w);
			JSONArray images = new JSONArray();
			for (Object path : w.getJSONArray("_images")) images.add(o("path", path));
			x.put("images", images);
			x.put("author", phOut(find(phs, "mid", w.getString("mid"))));
			return o("status", 1, "code", 1, "lists", x);
		});
		pub("index/search", (p, u, f) -> {
			String k = p.get("key") == null ? "" : p.get("key").trim();
			boolean ph = "1".equals(p.get("type"));
			List<Object> l = new ArrayList<>();
			for (Object o : ph ? phs : works) {
				JSONObject x = ph ? phOut((JSONObject) o) : workOut((JSONObject) o);
				String text = "" + x.get("truename") + x.get("nickname") + x.get("shoot_style") + x.get("shoot_type") + x.get("address")
						+ (ph ? "" : "" + x.get("title") + x.get("style") + x.get("tags"));
				if (!k.isEmpty() && text.contains(k)) l.add(x);
			}
			return list(l);
		});

		pub("Schedule/index", (p, u, f) -> {
			JSONArray l = new JSONArray();
			JSONObject ph = find(phs, "mid", p.get("uid"));
			if (ph != null) for (Object d : ph.getJSONArray("_schedule")) {
				String date = LocalDate.now().plusDays((Integer) d).toString();
				if (open(ph.getString("mid"), date))
					l.add(o("id", "" + (ph.getIntValue("mid") * 100 + (Integer) d), "mid", ph.get("mid"), "date", date, "remark", (Integer) d % 2 == 0 ? "可预约" : null, "create_time", ph.get("create_time"), "status", "0"));
			}
			return l.isEmpty() ? "{\"status\":0,\"lists\":null}" : JSON.toJSONString(o("status", 1, "lists", l), com.alibaba.fastjson.serializer.SerializerFeature.WriteMapNullValue);
		});

		pub("order/addOrder", (p, u, f) -> {
			JSONObject me = null, w = find(works, "id", p.get("work_id"));
			for (JSONObject x : users.values()) if (x.getString("mid").equals(p.get("mid"))) me = x;
			if (me == null) return msg(0, "请先登录");
			if (w == null) return msg(0, "作品不存在");
			if (!open(w.getString("mid"), p.get("book_date"))) return msg(0, "该档期不可预约");
			if (blank(p.get("receive_name")) || blank(p.get("receive_tel"))) return msg(0, "联系人或电话不能为空");
			JSONObject ph = find(phs, "mid", w.getString("mid"));
			String id = "" + (++seq), t = "" + now(), price = w.getString("price");
			JSONObject od = o("id", id, "order_no", new SimpleDateFormat("yyyyMMdd").format(new Date()) + id, "mid", me.get("mid"),
					"work_id", w.get("id"), "work_mid", ph.get("mid"), "work_title", w.get("title"), "title", w.get("title"), "cover", w.get("cover"),
					"price", price, "work_price", price, "pay_price", money(Math.min(200, num(price))), "status", "0", "is_refund", "0",
					"is_comment", 0, "pay_type", "", "pay_info", "", "pay_time", t, "create_time", t, "book_date", p.get("book_date"),
					"book_name", p.get("receive_name"), "book_mobile", p.get("receive_tel"), "receive_name", p.get("receive_name"),
					"receive_tel", p.get("receive_tel"), "truename", ph.get("truename"), "nickname", ph.get("nickname"), "mobile", ph.get("mobile"),
					"address", ph.get("address"), "provice_value", ph.get("provice_value"), "shoot_type", ph.get("shoot_type"),
					"shoot_style", ph.get("shoot_style"), "views", ph.get("views"), "order_num", w.get("order_num"), "bases", w.get("bases"),
					"clothing", w.get("clothing"), "dipian", w.get("dipian"), "jingxiu", w.get("jingxiu"));
			orders.add(0, od);
			sys(me, "您的订单" + od.get("order_no") + "已提交，请支付档期保障金");
			return o("status", "1", "order_id", id, "order_no", od.get("order_no"), "work_title", od.get("work_title"), "price", price,
					"pay_price", od.get("pay_price"));
		});
		lst("order/index", (p, u, f) -> {
			List<Object> l = new ArrayList<>();
			for (JSONObject od : orders) if (od.get("mid").equals(u.get("mid"))) l.add(od);
			return list(l);
		});
		lst("order/view", (p, u, f) -> {
			JSONObject od = order(u, p.get("id"));
			return od == null ? o("status", 0, "code", 0) : o("status", 1, "code", 1, "lists", od);
		});
		act("order/dopay", (p, u, f) -> {
			JSONObject od = order(u, p.get("order_id"));
			if (od == null) return msg(0, "订单不存在");
			boolean wk = "wk".equals(p.get("price_type"));
			if (!od.getString("status").equals(wk ? "1" : "0")) return msg(0, "订单当前无需支付");
			if (!wk && !open(od.getString("work_mid"), od.getString("book_date"))) return msg(0, "该档期已被预约");
			double amount = due(od, wk);
			if (!blank(p.get("card_id"))) {
				JSONObject card = card(u, od, p.get("card_id"));
				if (card == null) return msg(0, "优惠券不可用");
				amount = Math.max(0, amount - num(card.getString("price")));
				card.put("is_lock", "1");
				card.put("lock_order_id", od.get("id"));
				card.put("used_time", "" + now());
			}
			String t = "" + now();
			od.put("status", wk || due(od, true) <= 0 ? "2" : "1");
			od.put("pay_time", t);
			od.put("pay_type", "微信支付");
			if (!wk) {
				bump(find(phs, "mid", od.getString("work_mid")), "order_num", 1);
				bump(find(works, "id", od.getString("work_id")), "order_num", 1);
			}
			u.getJSONArray("_bills").add(0, o("status", "1", "atitle", "", "work_title", od.get("work_title"), "book_date", od.get("book_date"),
					"pay_price", money(amount), "pay_type", (wk ? "尾款" : "档期保障金") + " 微信支付", "pay_time", t));
			score(u, "消费赠送", (int) amount);
			sys(u, "订单" + od.get("order_no") + "已支付" + money(amount) + "元");
			return msg(1, "支付成功");
		});
		lst("Order/cards", (p, u, f) -> list(u.getJSONArray("_cards")));
		lst("order/getcanusedcard", (p, u, f) -> {
			JSONObject od = order(u, p.get("order_id"));
			List<Object> l = new ArrayList<>();
			if (od != null) for (Object c : u.getJSONArray("_cards")) if (card(u, od, ((JSONObject) c).getString("id")) != null) l.add(c);
			return list(l);
		});
		act("order/checkcard", (p, u, f) -> {
			JSONObject od = order(u, p.get("order_id")), c = od == null ? null : card(u, od, p.get("card_id"));
			return c == null ? o("status", 0, "code", 0, "message", "该优惠券不可用") : o("status", 1, "code", 1, "price", c.get("price"));
		});
		act("Order/setComment", (p, u, f) -> {
			JSONObject od = order(u, p.get("order_id"));
			if (od == null || !"2".equals(od.get("status"))) return msg(0, "订单未完成");
			if (od.getIntValue("is_comment") == 1) return msg(0, "该订单已评价");
			if (blank(p.get("content"))) return msg(0, "请输入评价内容");
			String sc = Arrays.asList("1", "0", "-1").contains(p.get("score")) ? p.get("score") : "1";
			reviews.add(0, o("id", "" + (++seq), "order_id", od.get("id"), "to_mid", od.get("work_mid"), "mid", u.get("mid"), "score", sc,
					"username", name(u), "face", u.get("face"), "content", p.get("content"), "create_time", "" + now()));
			od.put("is_comment", 1);
			score(u, "评价赠送", 10);
			return msg(1, "评价成功");
		});
		pub("Order/getComment", (p, u, f) -> {
			List<Object> l = new ArrayList<>();
			for (JSONObject r : reviews) if (r.get("to_mid").equals(p.get("to_mid"))) l.add(r);
			return l.isEmpty() ? o("stauts", 0, "status", 0) : o("stauts", 1, "status", 1, "lists", l);
		});
		pub("Order/getCommentTwo", (p, u, f) -> {
			int n = 0;
			for (JSONObject r : reviews) n += r.get("to_mid").equals(p.get("to_mid")) ? 1 : 0;
			return o("status", 1, "num", n);
		});

		act("message/sendMessage", (p, u, f) -> {
			if (blank(p.get("msg"))) return msg(0, "消息不能为空");
			if (person(p.get("mid")) == null) return msg(0, "用户不存在");
			chats.add(o("from", u.get("mid"), "to", p.get("mid"), "msg", p.get("msg"), "time", System.currentTimeMillis()));
			return msg(1, "发送成功");
		});
		lst("message/index", (p, u, f) -> list(u.getJSONArray("_sys")));
		lst("message/lists", (p, u, f) -> {
			Map<String, JSONObject> rows = new LinkedHashMap<>();
			JSONArray sys = u.getJSONArray("_sys");
			if (!sys.isEmpty()) rows.put("0", o("type", 2, "uid", "0", "to_uid", u.get("mid"), "name", "系统消息", "face", "", "imageurl", "",
					"count", sys.getJSONObject(0).get("msg"), "time", "" + sys.getJSONObject(0).getLongValue("create_time") / 1000));
			for (int i = chats.size() - 1; i >= 0; i--) {
				JSONObject c = chats.get(i);
				String other = c.get("from").equals(u.get("mid")) ? c.getString("to") : c.get("to").equals(u.get("mid")) ? c.getString("from") : null;
				if (other == null || rows.containsKey(other)) continue;
				JSONObject x = person(other);
				String t = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(c.getLongValue("time")));
				rows.put(other, o("type", 1, "uid", c.get("from"), "to_uid", c.get("to"), "name", name(x), "face", x.get("face"),
						"imageurl", x.get("face"), "count", c.get("msg"), "time", t, "nicknameT", name(x), "faceT", x.get("face"),
						"msg", c.get("msg"), "create_time", t));
			}
			return list(new ArrayList<>(rows.values()));
		});
	}

	// ---------------------------------------------------------------- state helpers
	void register(String mobile, String pwd) {
		String mid = "" + (++seq), t = "" + now();
		JSONObject u = o("mid", mid, "id", mid, "mobile", mobile, "token", UUID.randomUUID().toString().replace("-", ""), "type", "1",
				"nickname", "", "truename", "", "sex", "", "address", "", "province", "", "provice_value", "", "sign_info", "", "face", "",
				"money", "0", "consume_money", "0", "order_num", "0", "fans_num", "0", "views", "0", "create_time", t, "photo", new JSONArray(),
				"_pwd", pwd, "_addresses", new JSONArray(), "_follows", new JSONArray(), "_collects", new JSONArray(), "_score", new JSONArray(),
				"_bills", new JSONArray(), "_sys", new JSONArray(), "_cards", new JSONArray(), "_acts", new JSONArray());
		for (Object tp : cardTpl) {
			JSONObject c = pubCopy((JSONObject) tp);
			c.putAll(o("id", "" + (++seq), "card_no", String.format("%08d", new Random().nextInt(100000000)), "receive_id", mid, "get_time", t,
					"create_time", t, "last_time", "" + (now() + ((JSONObject) tp).getIntValue("_days") * 86400L), "is_lock", "0", "status", "1"));
			u.getJSONArray("_cards").add(c);
		}
		users.put(mobile, u);
		score(u, "注册赠送", 100);
		sys(u, "欢迎加入拍你媚，新人代金券已放入您的账户");
	}

	void score(JSONObject u, String type, int n) {
		if (n > 0) u.getJSONArray("_score").add(0, o("log_id", "" + (++seq), "mid", u.get("mid"), "type", type, "jifen", n, "option", "1",
				"create_time", "" + now()));
	}

	void sys(JSONObject u, String text) {
		u.getJSONArray("_sys").add(0, o("id", "" + (++seq), "msg", text, "create_time", "" + System.currentTimeMillis()));
	}

	/** A schedule date is open while no paid order of that photographer holds it. */
	boolean open(String mid, String date) {
		JSONObject ph = find(phs, "mid", mid);
		if (ph == null || date == null) return false;
		boolean listed = false;
		for (Object d : ph.getJSONArray("_schedule")) listed |= LocalDate.now().plusDays((Integer) d).toString().equals(date);
		for (JSONObject od : orders)
			if (od.get("work_mid").equals(mid) && od.get("book_date").equals(date) && ("1".equals(od.get("status")) || "2".equals(od.get("status"))))
				return false;
		return listed;
	}

	JSONObject order(JSONObject u, String id) {
		for (JSONObject od : orders) if (od.get("id").equals(id) && od.get("mid").equals(u.get("mid"))) return od;
		return null;
	}

	/** Deposit while unpaid, balance after the deposit. */
	double due(JSONObject od, boolean wk) {
		double price = num(od.getString("price")), dep = num(od.getString("pay_price"));
		return wk ? price - dep : dep;
	}

	/** The user's coupon if it is unlocked, unexpired and the order total reaches its minimum. */
	JSONObject card(JSONObject u, JSONObject od, String id) {
		JSONObject c = find(u.getJSONArray("_cards"), "id", id);
		return c != null && "0".equals(c.get("is_lock")) && Long.parseLong(c.getString("last_time")) > now()
				&& num(c.getString("min_price")) <= num(od.getString("price")) ? c : null;
	}

	JSONObject person(String mid) {
		JSONObject ph = find(phs, "mid", mid);
		if (ph != null) return ph;
		for (JSONObject u : users.values()) if (u.get("mid").equals(mid)) return u;
		return null;
	}

	static String name(JSONObject x) {
		String m = x.getString("mobile");
		return !blank(x.getString("nickname")) ? x.getString("nickname") : !blank(x.getString("truename")) ? x.getString("truename")
				: m.substring(0, 3) + "****" + m.substring(7);
	}

	/** Activity for lists: public fields, its sign-up window in epoch seconds from the seed's days. */
	JSONObject actOut(JSONObject a) {
		JSONObject x = pubCopy(a);
		x.put("enroll_start", "" + (now() + a.getIntValue("_start") * 86400L));
		x.put("enroll_end", "" + (now() + a.getIntValue("_end") * 86400L));
		return x;
	}

	/** Photographer for lists: public fields plus the lowest work price and latest work update. */
	JSONObject phOut(JSONObject ph) {
		JSONObject x = pubCopy(ph);
		double min = 0, upd = 0;
		for (Object o : works) {
			JSONObject w = (JSONObject) o;
			if (!w.get("mid").equals(ph.get("mid"))) continue;
			min = min == 0 ? num(w.getString("price")) : Math.min(min, num(w.getString("price")));
			upd = Math.max(upd, num(w.getString("update_time")));
		}
		x.put("price", money(min));
		x.put("update_time", String.format("%.0f", upd));
		return x;
	}

	/** Work for lists: public fields plus its photographer's. */
	JSONObject workOut(JSONObject w) {
		JSONObject x = pubCopy(w), ph = find(phs, "mid", w.getString("mid"));
		for (String k : new String[]{"truename", "nickname", "face", "address", "province", "mobile", "shoot_style", "shoot_type", "provice_value"})
			x.put(k, ph.get(k));
		return x;
	}

	List<JSONObject> sort(List<JSONObject> l, String rank) {
		Map<String, ToDoubleFunction<JSONObject>> keys = Map.of(
				"1", x -> -goodReviews(x.getString("mid")), "2", x -> -num(x.getString("update_time")),
				"3", x -> -num(x.getString("views")), "4", x -> num(x.getString("price")), "5", x -> -num(x.getString("price")));
		if (rank != null && keys.containsKey(rank)) l.sort(Comparator.comparingDouble(keys.get(rank)));
		return l;
	}

	int goodReviews(String mid) {
		int n = 0;
		for (JSONObject r : reviews) n += r.get("to_mid").equals(mid) && "1".equals(r.get("score")) ? 1 : 0;
		return n;
	}

	JSONObject page(List<JSONObject> l, Map<String, String> p) {
		int from = (Math.max(1, (int) num(p.get("p"))) - 1) * PAGE;
		return list(from >= l.size() ? new ArrayList<>() : new ArrayList<Object>(l.subList(from, Math.min(l.size(), from + PAGE))));
	}

	// ---------------------------------------------------------------- small helpers
	static JSONObject o(Object... kv) {
		JSONObject j = new JSONObject(true);
		for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1]);
		return j;
	}

	static JSONObject msg(int status, String m) { return o("status", status, "message", m); }

	static JSONObject list(List<?> l) { return l.isEmpty() ? o("status", 0, "code", 0) : o("status", 1, "code", 1, "lists", l); }

	static JSONObject pubCopy(JSONObject x) {
		JSONObject c = new JSONObject(true);
		for (Map.Entry<String, Object> e : x.entrySet()) if (!e.getKey().startsWith("_")) c.put(e.getKey(), e.getValue());
		return c;
	}

	static JSONObject find(List<Object> l, String k, String v) {
		for (Object o : l) if (((JSONObject) o).get(k).equals(v)) return (JSONObject) o;
		return null;
	}

	static boolean toggle(JSONArray set, String v) {
		if (set.remove(v)) return false;
		set.add(v);
		return true;
	}

	static void bump(JSONObject x, String k, int d) { x.put(k, "" + Math.max(0, (int) num(x.getString(k)) + d)); }

	static String seg(String[] c, int i) { return i >= 0 && i < c.length && !c[i].isEmpty() && !"null".equals(c[i]) ? c[i] : null; }

	static double num(String s) {
		try {
			return Double.parseDouble(s);
		} catch (Exception e) {
			return 0;
		}
	}

	static String money(double d) { return d == Math.rint(d) ? String.valueOf((long) d) : String.format("%.2f", d); }

	static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

	static long now() { return System.currentTimeMillis() / 1000; }

	// ---------------------------------------------------------------- HTTP
	synchronized void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getRawPath();
		if (path.startsWith("/uploads/")) {
			byte[] img = uploads.get(path.substring(9));
			reply(ex, img == null ? 404 : 200, "image/jpeg", img == null ? new byte[0] : img);
			return;
		}
		int i = path.indexOf("/index.php");
		List<String> seg = new ArrayList<>();
		for (String s : path.substring(i < 0 ? 0 : i + 10).split("/")) if (!s.isEmpty()) seg.add(dec(s));
		String key = (seg.isEmpty() ? "index" : seg.get(0)) + "/" + (seg.size() > 1 ? seg.get(1) : "index");
		Map<String, String> p = new HashMap<>();
		Map<String, byte[]> files = new HashMap<>();
		for (int k = 2; k + 1 < seg.size(); k += 2) p.put(seg.get(k), seg.get(k + 1));
		form(ex.getRequestURI().getRawQuery(), p);
		byte[] body = ex.getRequestBody().readAllBytes();
		String ct = ex.getRequestHeaders().getFirst("Content-Type");
		if (ct != null && ct.startsWith("multipart/")) multipart(body, ct.substring(ct.indexOf("boundary=") + 9), p, files);
		else form(new String(body, StandardCharsets.UTF_8), p);
		if (p.containsKey("json")) {
			JSONObject d = JSON.parseObject(p.get("json")).getJSONObject("data");
			if (d != null) for (String k : d.keySet()) p.put(k, d.getString(k));
		}
		key = key.toLowerCase();
		H h = routes.get(key);
		Object res;
		if (h == null) res = msg(0, "接口不存在");
		else {
			JSONObject u = null;
			for (JSONObject x : users.values()) if (x.get("token").equals(p.get("token"))) u = x;
			Integer g = guard.get(key);
			res = u == null && g != null ? (g == 1 ? msg(0, "请先登录") : o("status", -1, "code", -1)) : h.on(p, u, files);
		}
		reply(ex, h == null ? 404 : 200, "application/json; charset=utf-8",
				(res instanceof String ? (String) res : JSON.toJSONString(res)).getBytes(StandardCharsets.UTF_8));
	}

	static void reply(HttpExchange ex, int code, String type, byte[] out) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, out.length);
		ex.getResponseBody().write(out);
		ex.close();
	}

	static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

	/** name=value pairs; a later pair wins, so xUtils' repeated key/value parameters give the last one. */
	static void form(String s, Map<String, String> p) {
		if (s == null || s.isEmpty()) return;
		for (String kv : s.split("&")) {
			int e = kv.indexOf('=');
			if (e > 0) p.put(dec(kv.substring(0, e)), dec(kv.substring(e + 1)));
		}
	}

	static void multipart(byte[] b, String boundary, Map<String, String> p, Map<String, byte[]> files) {
		String s = new String(b, StandardCharsets.ISO_8859_1), d = "--" + boundary;
		Pattern name = Pattern.compile("\\bname=\"([^\"]*)\"");
		for (int i = s.indexOf(d), next; i >= 0 && (next = s.indexOf(d, i + d.length())) > 0; i = next) {
			int h = s.indexOf("\r\n\r\n", i);
			if (h < 0 || h > next) continue;
			String head = s.substring(i, h);
			byte[] v = Arrays.copyOfRange(b, h + 4, next - 2);
			Matcher m = name.matcher(head);
			if (!m.find()) continue;
			if (head.contains("filename=")) files.put(m.group(1), v);
			else p.put(m.group(1), new String(v, StandardCharsets.UTF_8));
		}
	}
}
