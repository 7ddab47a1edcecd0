// Plain stand-in for the VE SDK's resource catalog (the filemanage API the app's urls name, not
// reachable here), served by the stand-in server: the effect catalog (specialeffects) and the filter
// catalog (filter2) with the entries EffectListHelper picks from, each effect a tiny zip (config.json
// with its name and length), each filter a tiny text file.
//   POST /filemanage/file/typeData  form type=<catalog>             -> {"code":0,"data":[{"id","name","type"}]}
//   POST /filemanage/file/appData   form type=<catalog>&category=ID -> {"code":0,"data":[{"id","name","file","duration"}]}
//   GET  /filemanage/file/res/<id>.zip (effect) or <id>.lut (filter)
package standin.server

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.URLDecoder
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

private class VeCategory(val id: String, val type: String, val name: String, val seconds: Float, names: String) {
    val entries = names.split(',').mapIndexed { i, n -> "$id-$i" to n }
}

private val veCategories = listOf(
    VeCategory("1", "specialeffects", "转场", 1f, "左右圆柱,右左圆柱,上下圆柱,下上圆柱,左右穿越,右左穿越,上下穿越,下上穿越,三角形,矩形合并"),
    VeCategory("2", "specialeffects", "画面", 4f, "丁达尔光线,水波纹投影,塑料封面3,爱心缤纷,爱心光斑,两屏,视频界面,白色线框,淡彩边框," +
        "手绘边框2,录制边框2,原相机,ins边框,电影画幅,电影感,手绘弹窗,暗角,星星闪烁,飘雪,红蓝,纸质撕边"),
    VeCategory("3", "specialeffects", "开场", 1.5f, "变清晰,雪花开幕,电影画,开幕2,逐渐变大,淡入,开幕,小剧场,冲刺,胡言乱语,凄凉"),
    VeCategory("4", "specialeffects", "动画", 2f, "满屏问号,爱心泡泡,白色爱心,爱心缤纷2,星移,星火炸开,星火,仙女变身2,星光绽放," +
        "闪耀星光,闪亮登场,飞速计算,怦然心动,抖动"),
    VeCategory("5", "specialeffects", "闭幕", 2.5f, "淡出,闭幕2,全剧终,闭幕"),
    VeCategory("6", "filter2", "精选", 0f, "精选3,精选5,精选6,精选8,精选14,精选15,精选18"),
    VeCategory("7", "filter2", "美食", 0f, "美食3,美食4,美食5,美食6"),
    VeCategory("8", "filter2", "风景", 0f, "风景4"),
    VeCategory("9", "filter2", "更多", 0f, "更多19,更多61,更多65,更多66,更多67,更多68,更多69"),
)

fun registerVeCatalog(server: HttpServer) {
    val gson = Gson()
    fun send(ex: HttpExchange, code: Int, bytes: ByteArray, type: String) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
    fun json(ex: HttpExchange, data: Any) =
        send(ex, 200, gson.toJson(mapOf("code" to 0, "msg" to "ok", "data" to data)).toByteArray(), "application/json; charset=utf-8")
    fun form(ex: HttpExchange) = ex.requestBody.readBytes().toString(Charsets.UTF_8).split('&').filter { it.isNotEmpty() }.associate {
        val kv = it.split('=', limit = 2)
        URLDecoder.decode(kv[0], "UTF-8") to URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
    }

    server.createContext("/filemanage/file/typeData") { ex ->
        val type = form(ex)["type"]
        json(ex, veCategories.filter { it.type == type }.map { mapOf("id" to it.id, "name" to it.name, "type" to it.type) })
    }
    server.createContext("/filemanage/file/appData") { ex ->
        val f = form(ex)
        val base = "http://${ex.requestHeaders.getFirst("Host")}/filemanage/file/res/"
        json(ex, veCategories.filter { it.type == f["type"] && it.id == f["category"] }.flatMap { c ->
            c.entries.map { (id, name) ->
                mapOf("id" to id, "name" to name, "duration" to c.seconds, "file" to base + id + if (c.seconds > 0) ".zip" else ".lut")
            }
        })
    }
    server.createContext("/filemanage/file/res/") { ex ->
        val id = ex.requestURI.path.substringAfterLast('/').substringBeforeLast('.')
        val c = veCategories.firstOrNull { c -> c.entries.any { it.first == id } }
        val name = c?.entries?.first { it.first == id }?.second
        when {
            c == null -> send(ex, 404, ByteArray(0), "text/plain")
            c.seconds == 0f -> send(ex, 200, "VE stand-in filter $name\n".toByteArray(), "application/octet-stream")
            else -> send(ex, 200, ByteArrayOutputStream().also { b ->
                ZipOutputStream(b).use { z ->
                    z.putNextEntry(ZipEntry("config.json"))
                    z.write(gson.toJson(mapOf("name" to name, "duration" to c.seconds)).toByteArray())
                    z.closeEntry()
                }
            }.toByteArray(), "application/zip")
        }
    }
}
