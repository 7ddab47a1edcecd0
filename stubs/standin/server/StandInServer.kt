// Stand-in for the app's backend at UrlConstant.BASE_URL (not reachable here): a small HTTP server on
// 127.0.0.1 answering the calls of net.ApiService from in-memory state (users, SMS codes, daily use
// counts) and a catalog of shared posts whose media it serves itself. The VE effect/filter catalog
// is added by registerVeCatalog (VeCatalog.kt).
package standin.server

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO
import kotlin.random.Random

object StandInServer {
    const val MAX_TIMES = 3 // uses a day for a user without activation

    data class User(val userId: Int, val nickName: String, val headUrl: String, var phone: String? = null, val vipGrade: Int = 0)
    data class Post(val link: String, val type: String, val source: String, val title: String, val poster: String,
                    val posters: List<String>, val dynamic: String?, val video: String)

    private val gson = Gson()
    private var server: HttpServer? = null
    var baseUrl = ""; private set
    private val users = ConcurrentHashMap<Int, User>()
    private val wxUsers = ConcurrentHashMap<String, Int>()
    private val smsCodes = ConcurrentHashMap<String, String>()
    private val counts = ConcurrentHashMap<Pair<Int, LocalDate>, Int>()
    private val posts: List<Post> by lazy {
        gson.fromJson(resource("posts.json")!!.toString(Charsets.UTF_8), object : TypeToken<List<Post>>() {}.type)
    }

    /** Starts the server once (port 0 = any free port), points the app at it and returns its base url. */
    @Synchronized @JvmStatic @JvmOverloads
    fun start(port: Int = 0): String {
        if (server == null) {
            val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            baseUrl = "http://127.0.0.1:${s.address.port}/"
            for (p in listOf("/v1/", "/v3/")) s.createContext(p) { ex -> reply(ex, api(ex)) }
            s.createContext("/posts/") { ex ->
                val bytes = media(ex.requestURI.path.removePrefix("/posts/"))
                ex.responseHeaders.add("Content-Type", if (ex.requestURI.path.contains(".png")) "image/png" else "application/octet-stream")
                ex.sendResponseHeaders(if (bytes == null) 404 else 200, bytes?.size?.toLong() ?: -1)
                ex.responseBody.use { if (bytes != null) it.write(bytes) }
            }
            registerVeCatalog(s)
            s.start()
            server = s
        }
        System.setProperty("quickcut.server", baseUrl)
        return baseUrl
    }

    @Synchronized @JvmStatic
    fun stop() { server?.stop(0); server = null }

    /** The last SMS code issued for [phone], as the phone would have received it. */
    @JvmStatic
    fun latestSmsCode(phone: String): String? = smsCodes[phone]

    private fun reply(ex: HttpExchange, body: Any) {
        val bytes = gson.toJson(body).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun form(text: String?): Map<String, String> = text.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        val kv = it.split('=', limit = 2)
        URLDecoder.decode(kv[0], "UTF-8") to URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
    }

    private fun ok(data: Any?) = mapOf("code" to 200, "content" to "success", "data" to data)
    private fun fail(code: Int, content: String) = mapOf("code" to code, "content" to content)

    private fun api(ex: HttpExchange): Any {
        val f = form(ex.requestURI.rawQuery) + form(ex.requestBody.readBytes().toString(Charsets.UTF_8))
        val user = ex.requestHeaders.getFirst("userId")?.toIntOrNull()?.let { users[it] }
        val today = LocalDate.now()
        return when (ex.requestURI.path.trim('/')) {
            "v1/user/login" -> {
                val code = f["code"].orEmpty()
                // Any non-empty code logs in here, with no check against an authorization service.
                // The same code always gives back the same user, and each new code creates a new
                // user.
                if (code.isEmpty()) fail(400, "授权码无效")
                else ok(users[wxUsers.computeIfAbsent(code) { newUser() }])
            }
            "v1/verification/code/issue" -> {
                val phone = f["phoneNum"].orEmpty()
                if (!phone.matches(Regex("\\d{11}"))) fail(400, "手机号格式错误")
                else {
                    val sms = Random.nextInt(100000, 1000000).toString()
                    smsCodes[phone] = sms
                    // The code is only printed to the console and kept for latestSmsCode. No SMS
                    // is sent, unlike a real verification service.
                    println("StandInServer: SMS code for $phone is $sms")
                    ok(mapOf("status" to 1))
                }
            }
            "v3/phone/binding" -> when {
                user == null -> fail(401, "请先登录")
                // The code is compared only with the last one issued for that number and is
                // removed on success, so each code works once. Codes never expire in this stub.
                f["code"].isNullOrEmpty() || smsCodes[f["phoneNum"]] != f["code"] -> fail(400, "验证码错误")
                else -> { smsCodes.remove(f["phoneNum"]); user.phone = f["phoneNum"]; ok(user) }
            }
            "v1/user/info" -> f["userId"]?.toIntOrNull()?.let { users[it] }?.let { ok(it) } ?: fail(404, "用户不存在")
            "v1/product/info" -> ok(mapOf("audit" to false, "product_id" to ex.requestHeaders.getFirst("packageName").orEmpty(), "online" to "1"))
            "v1/quickc/latest/activation" -> if (user == null) fail(401, "请先登录")
                else ok(mapOf("code" to "", "expires" to 0, "isActivate" to false, "isAvailable" to false))
            "v1/quickc/code/activation" -> fail(400, "激活码无效")
            "v1/quickc/times/log" -> if (user == null) fail(401, "请先登录") else {
                var logged = false
                // This counter is the only limit. No activation is ever granted here, so every
                // user stays capped at MAX_TIMES uses a day.
                val used = counts.compute(user.userId to today) { _, n -> (n ?: 0).let { if (it < MAX_TIMES) { logged = true; it + 1 } else it } }!!
                ok(mapOf("isLog" to logged, "usedTimes" to used, "maxTimes" to MAX_TIMES))
            }
            "v1/quickc/times/statistics" -> if (user == null) fail(401, "请先登录")
                else ok(mapOf("usedTimes" to (counts[user.userId to today] ?: 0), "maxTimes" to MAX_TIMES))
            "v1/watermark/unifiedparse" -> {
                val link = f["shareUrl"].orEmpty().trimEnd('/')
                posts.firstOrNull { it.link.trimEnd('/') == link }?.let {
                    mapOf("code" to 0, "errMsg" to "", "video" to mapOf("type" to it.type, "source" to it.source,
                        "title" to it.title, "poster" to url(it.poster), "posters" to it.posters.map(::url),
                        "dynamic" to it.dynamic, "videoUrl" to url(it.video)))
                } ?: mapOf("code" to 404, "errMsg" to "暂不支持该链接")
            }
            else -> fail(404, "未知接口")
        }
    }

    private fun newUser(): Int {
        val id = 10000 + users.size + 1
        users[id] = User(id, "微信用户$id", url("avatar-$id.png"))
        return id
    }

    private fun url(name: String) = baseUrl + "posts/" + name

    private fun resource(name: String) = StandInServer::class.java.getResourceAsStream("/posts/$name")?.use { it.readBytes() }

    /** A catalog file, or a PNG drawn from the name; the downloader's added ".jpg"/".mp4" is dropped. */
    private fun media(name: String): ByteArray? {
        resource(name)?.let { return it }
        if (name.endsWith(".png")) {
            val img = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
            val rgb = name.hashCode() and 0xFFFFFF
            for (x in 0 until 64) for (y in 0 until 64) img.setRGB(x, y, if ((x / 8 + y / 8) % 2 == 0) rgb else rgb.inv() and 0xFFFFFF)
            return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
        }
        val dot = name.lastIndexOf('.')
        return if (dot > name.indexOf('.')) media(name.substring(0, dot)) else null
    }

    @JvmStatic
    fun main(args: Array<String>) {
        println("StandInServer at " + start(args.firstOrNull()?.toInt() ?: 8089))
    }
}
