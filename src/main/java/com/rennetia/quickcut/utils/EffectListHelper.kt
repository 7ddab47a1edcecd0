/*
 * Defines fixed catalogs of effect and filter names, each paired with a category label, plus a
 * list of progress messages, and filters an EffectFilterInfo list down to the entries named in one
 * combined catalog. All catalogs are top-level lists built once, in declaration order, when the
 * file's properties initialize. fliterEffect concatenates five earlier lists, and fliterData
 * checks each input item's name against it. The title-prefixed lists add a Boolean third
 * component, set to false for every entry.
 */
package com.rennetia.quickcut.utils

import android.util.Log
import com.rennetia.quickcut.MyTriple
import com.multitrack.model.EffectFilterInfo

/**
 * Ordered progress messages, each ending in a newline; nothing in this file reads them.
 */
val showTips = arrayListOf<String>().apply {
    add("正在抓取图片…\n")
    add("正在抓取视频…\n")
    add("正在智能分析抓取对象…\n")
    add("正在添加特效滤镜…\n")
    add("正在添加去重素材...\n")
    add("正在添加特效中…\n")
    add("正在添加画布背景调整模糊参数…\n")
    add("正在添加转场请稍后…\n")
    add("正在调整片头…\n")
    add("正在调整片尾…\n")
    add("正在调整视频素材比例…\n")
    add("正在统一格式…\n")
    add("正在适配音乐音量…\n")
    add("正在添加幕布…\n")
    add("正在去除水印去除杂色…\n")
    add("正在合成去重视频…\n")
    add("正在生成视频细节中…\n")
    add("正在重新设置原素材MD5…\n")
}
/**
 * The second string of each pair is a category label. Every entry in this list shares one label,
 * and each of the following lists uses its own.
 */
val allEffect=arrayListOf<Pair<String,String>>().apply {
    add(Pair("丁达尔光线","全局"))
    add(Pair("水波纹投影","全局"))

    add(Pair("塑料封面3","全局"))
    add(Pair("爱心缤纷","全局"))
    add(Pair("爱心光斑","全局"))
    add(Pair("两屏","全局"))
    add(Pair("视频界面","全局"))
    add(Pair("白色线框","全局"))
    add(Pair("淡彩边框","全局"))

    add(Pair("手绘边框2","全局"))
    add(Pair("录制边框2","全局"))
    add(Pair("原相机","全局"))
    add(Pair("ins边框","全局"))
    add(Pair("电影画幅","全局"))
    add(Pair("电影感","全局"))
}
val startEffect=arrayListOf<Pair<String,String>>().apply {
    add(Pair("变清晰","开始"))
    add(Pair("雪花开幕","开始"))
    add(Pair("电影画","开始"))
    add(Pair("开幕2","开始"))
    add(Pair("逐渐变大","开始"))
}
val zhuanchangEffect=arrayListOf<Pair<String,String>>().apply {
    add(Pair("左右圆柱","转场"))
    add(Pair("右左圆柱","转场"))
    add(Pair("上下圆柱","转场"))
    add(Pair("下上圆柱","转场"))
    add(Pair("左右穿越","转场"))
    add(Pair("右左穿越","转场"))
    add(Pair("上下穿越","转场"))
    add(Pair("下上穿越","转场"))
    add(Pair("三角形","转场"))
    add(Pair("矩形合并","转场"))

}
val middleEffect=arrayListOf<Pair<String,String>>().apply {
    add(Pair("满屏问号","中间"))
    add(Pair("爱心泡泡","中间"))
    add(Pair("白色爱心","中间"))
    add(Pair("爱心缤纷2","中间"))
    add(Pair("星移","中间"))
    add(Pair("星火炸开","中间"))
    add(Pair("星火","中间"))
    add(Pair("仙女变身2","中间"))
    add(Pair("星光绽放","中间"))
}
/**
 * Spelled differently from endEffect below, and the two are separate lists. Only this one feeds
 * fliterEffect.
 */
val endEffeft=arrayListOf<Pair<String,String>>().apply {
    add(Pair("淡出","结尾"))
    add(Pair("闭幕2","结尾"))
    add(Pair("全剧终","结尾"))
}
/**
 * Combines the lists in the order global, start, transition, middle, end, for 42 entries with no
 * repeated names. Top-level properties initialize in textual order, so this must stay below all
 * five lists it copies.
 */
val fliterEffect=arrayListOf<Pair<String,String>>().apply {
    addAll(allEffect)
    addAll(startEffect)
    addAll(zhuanchangEffect)
    addAll(middleEffect)
    addAll(endEffeft)
}

val handZhuanEffect=arrayListOf<Pair<String,String>>().apply {
    add(Pair("左右圆柱","转场"))
}
/**
 * These labels are not the same as those in startEffect. This list is not part of fliterEffect.
 */
val onceEffect=arrayListOf<Pair<String,String>>().apply {
    add(Pair("淡入","开始"))
    add(Pair("淡出","开始"))
    add(Pair("小剧场","开始"))
}
/**
 * Holds one entry and is not part of fliterEffect, which uses endEffeft instead.
 */
val endEffect=arrayListOf<Pair<String,String>>().apply {
    add(Pair("淡出","结尾"))
}
val handEffectAll=arrayListOf<Pair<String,String>>().apply {
    add(Pair("两屏","全局"))
    add(Pair("丁达尔光线","全局"))
    add(Pair("白色爱心","全局"))
    add(Pair("星星闪烁","全局"))
    add(Pair("飘雪","全局"))
    add(Pair("红蓝","全局"))
    add(Pair("录制边框2","全局"))
}
val handFliterAll=arrayListOf<Pair<String,String>>().apply {
    add(Pair("精选14","滤镜"))
    add(Pair("风景4","滤镜"))
}
/**
 * Each entry carries a name, a category label and a Boolean that starts as false here.
 */
val titlezhuanchang=arrayListOf<MyTriple<String,String,Boolean>>().apply {
    add(MyTriple("左右圆柱","转场",false))
    add(MyTriple("右左圆柱","转场",false))
    add(MyTriple("左右穿越","转场",false))
    add(MyTriple("右左穿越","转场",false))
}
val titlefenping=arrayListOf<MyTriple<String,String,Boolean>>().apply {
    add(MyTriple("两屏","全局",false))
}
val titlelvjing=arrayListOf<MyTriple<String,String,Boolean>>().apply {
    add(MyTriple("精选3","滤镜",false))
    add(MyTriple("精选5","滤镜",false))
    add(MyTriple("精选6","滤镜",false))
    add(MyTriple("精选8","滤镜",false))
    add(MyTriple("精选15","滤镜",false))
    add(MyTriple("精选18","滤镜",false))
    add(MyTriple("美食3","滤镜",false))
    add(MyTriple("美食4","滤镜",false))
    add(MyTriple("美食5","滤镜",false))
    add(MyTriple("美食6","滤镜",false))
    add(MyTriple("更多19","滤镜",false))
    add(MyTriple("更多61","滤镜",false))
    add(MyTriple("更多65","滤镜",false))
    add(MyTriple("更多66","滤镜",false))
    add(MyTriple("更多67","滤镜",false))
    add(MyTriple("更多68","滤镜",false))
    add(MyTriple("更多69","滤镜",false))
}
val titlejuguangdeng=arrayListOf<MyTriple<String,String,Boolean>>().apply {
    add(MyTriple("暗角","全局",false))
}
val titlebiankuang=arrayListOf<MyTriple<String,String,Boolean>>().apply {
    add(MyTriple("白色线框","全局",false))
    add(MyTriple("手绘边框2","全局",false))
    add(MyTriple("手绘弹窗","全局",false))
    add(MyTriple("ins边框","全局",false))
    add(MyTriple("录制边框2","全局",false))
}
val titlepiaoping=arrayListOf<MyTriple<String,String,Boolean>>().apply {
    add(MyTriple("闪耀星光","全局",false))
    add(MyTriple("闪亮登场","全局",false))
    add(MyTriple("星移","全局",false))
    add(MyTriple("星火炸开","全局",false))
    add(MyTriple("仙女变身2","全局",false))
    add(MyTriple("星光绽放","全局",false))
    add(MyTriple("飞速计算","全局",false))
}
val titleguangying=arrayListOf<MyTriple<String,String,Boolean>>().apply {
    add(MyTriple("丁达尔光线","全局",false))
}
val titleaixin=arrayListOf<MyTriple<String,String,Boolean>>().apply {
    add(MyTriple("爱心缤纷2","全局",false))
    add(MyTriple("爱心泡泡","全局",false))
    add(MyTriple("白色爱心","全局",false))
    add(MyTriple("怦然心动","全局",false))
}
val titlekaitou=arrayListOf<MyTriple<String,String,Boolean>>().apply {
    add(MyTriple("淡入","开始",false))
    add(MyTriple("开幕","开始",false))
    add(MyTriple("变清晰","开始",false))
    add(MyTriple("小剧场","开始",false))
    add(MyTriple("冲刺","开始",false))
    add(MyTriple("胡言乱语","开始",false))
    add(MyTriple("凄凉","开始",false))
}
val titlejiewei=arrayListOf<MyTriple<String,String,Boolean>>().apply {
    add(MyTriple("淡出","结尾",false))
    add(MyTriple("闭幕","结尾",false))
}
val titledoudong=arrayListOf<MyTriple<String,String,Boolean>>().apply {
    add(MyTriple("抖动","居中",false))
}
val tietu=arrayListOf<MyTriple<String,String,Boolean>>().apply {
    add(MyTriple("纸质撕边","全局",false))
}
/**
 * Returns a new list and leaves the receiver unchanged. For each input item, in input order, it
 * scans all 42 fliterEffect pairs and compares only the first string, using exact, case-sensitive
 * ==. The category label is ignored. The inner loop never breaks, so a name listed k times would
 * be copied k times. With no repeated names in fliterEffect, each match appears once. For example,
 * items named 淡出, 未知 and 星火 yield [淡出, 星火]. An empty receiver yields an empty list.
 */
fun ArrayList<EffectFilterInfo>.fliterData():ArrayList<EffectFilterInfo>{
    val arrayList = ArrayList<EffectFilterInfo>()
    forEach {info->
        fliterEffect.forEach {
            if (info.name == it.first){
                // Logs every match at info level under the given tag. The message is built by
                // concatenating characters and then appending the item's name.
                Log.i("RenderActivity",'看'.toString()+'看'+'过'+'滤'+'的'+info.name)
                arrayList.add(info)
            }
        }
    }
    return arrayList

}
