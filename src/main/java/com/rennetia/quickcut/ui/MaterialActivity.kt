/*
 * Shows material pulled from a shared link: it finds a URL in the entered text, asks the view
 * model's request object to analyse it, and puts the result on screen. The analysis result arrives
 * through the analysisVideo observer and is assigned to bean, whose setter pushes the URL, title,
 * poster and poster list into the view model's LiveData. ClickProxy actions read those values back
 * to copy text to the clipboard or to start downloads, using type 1 for images and 2 for video. A
 * loading dialog is shown for each request and is hidden on an error, on an analysis result, or
 * when download progress reaches 100.
 */
package com.rennetia.quickcut.ui

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.rennetia.quickcut.BR
import com.rennetia.quickcut.MyPair
import com.rennetia.quickcut.R
import com.rennetia.quickcut.changeSelect
import com.rennetia.quickcut.setMoreImgDefulatSelect
import com.rennetia.quickcut.adapter.MaterialMoreImgAdapter
import com.rennetia.quickcut.adapter.MaterialTitleAdapter
import com.rennetia.quickcut.base.BaseActivityCompant
import com.rennetia.quickcut.base.InnerAnalysis
import com.rennetia.quickcut.bean.DataBindingConfig
import com.rennetia.quickcut.state.MaterialViewModel
import com.bumptech.glide.Glide
import java.util.regex.Pattern

class MaterialActivity : BaseActivityCompant() {
    lateinit var materialViewModel: MaterialViewModel
    var bean: InnerAnalysis?=null
        set(value) {
            // A null value is ignored and the previous bean is kept, so an intent without the
            // extra sets nothing. The setter uses materialViewModel, so initViewModel must have
            // run before the first assignment.
            value ?:return
            field=value
            materialViewModel._videoUrl.postValue(value.videoUrl)
            materialViewModel._videoText.postValue(value.title)
            materialViewModel._imgUrl.postValue(value.poster)
            materialViewModel.moreImgList.postValue(value.posters.setMoreImgDefulatSelect())
            // Index 2 is the third title passed to MaterialTitleAdapter, so a new result opens
            // that entry.
            materialViewModel.changeIndex.postValue(2)
        }
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_material,BR.materialViewModel,materialViewModel)
            .addBindinParam(BR.materialClick,ClickProxy())
            .addBindinParam(BR.materialTitleAdapter, MaterialTitleAdapter(listOf("高清单图","高清多图","视频下载","复制文案")).apply {
                // Tapping a title posts its index to changeIndex, the same value the bean setter
                // sets to 2.
                clickCallBack = clickMateialItem()
            })
            .addBindinParam(BR.glideManager,Glide.with(this))
            .addBindinParam(BR.moreImgAdapter, MaterialMoreImgAdapter(this).apply {
                // Only clicks on the checkbox view are reported to clickItemChild.
                addChildClickViewIds(R.id.item_more_ckb)
                setOnItemClidListener(clickItemChild())
            })

    }


    override fun initViewModel() {
        materialViewModel=getActivityViewModel(MaterialViewModel::class.java)
        materialViewModel.request.analysisError.observe(this, Observer {
            hideLoading()
            // The error arrives as a pair, and its second value is the message shown.
            Toast.makeText(this,it.second,Toast.LENGTH_SHORT).show()
        })
        materialViewModel.request.analysisVideo.observe(this, Observer {
            hideLoading()
            bean=it
        })
        materialViewModel.request.loadDownImg.observe(this, Observer {progress->
            progress?.let {
                // Only a value of exactly 100 ends loading, so intermediate progress values and
                // null do nothing.
                if (progress==100){
                    hideLoading()
                    Toast.makeText(this,"下载完成",Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bean=intent.getParcelableExtra("bean")
    }

    override fun onDestroy() {
        // These posts only signal the player through the view model; the activity does not stop it
        // directly.
        materialViewModel.ijkDestory.postValue(true)
        super.onDestroy()
    }
    override fun onPause() {
        materialViewModel.ijkStop.postValue(true)
        super.onPause()
    }
    inner class ClickProxy {
        fun back(){
            finish()
        }
        fun getMaterial(){
            // A null source returns silently, while an empty one shows a toast.
            val string=materialViewModel.editTextSource.value?:return
            if (string.isEmpty()){
                Toast.makeText(this@MaterialActivity,"为空",Toast.LENGTH_SHORT).show()
                return
            }
            val matche= Pattern.compile("((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?").matcher(string)
            if (matche.find()){
                val link=matche.group()
                materialViewModel.request.analysisVideoD(link)
                showLoading()
            }else Toast.makeText(this@MaterialActivity,"链接异常",Toast.LENGTH_SHORT).show()
        }
        fun notMarkLink(){
            val link=materialViewModel._videoUrl.value?:return
            (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setText(link)
            Toast.makeText(this@MaterialActivity,"复制到粘贴板",Toast.LENGTH_SHORT).show()
        }
        fun saveVideo(){
            //btn 下载
            val link=materialViewModel._videoUrl.value?:return
            // Type 2 marks a video download, while the image actions pass 1.
            materialViewModel.request.downLoad(link, 2)
            showLoading("下载中")
        }
        fun saveAllImg(){
            //下载多图 list 有多个tag 状态下载
            val list=materialViewModel.moreImgList.value?:return
            // Each pair is a URL and a selection flag; the flag records whether any pair was
            // selected, so the toast appears only when none were.
            var downloadSuccess=false
            for (i in list) {
                if (i.second) {
                    this@MaterialActivity.showLoading()
                    materialViewModel.request.downLoad(i.first, 1)
                    downloadSuccess=true
                }
            }
            if (!downloadSuccess){
                Toast.makeText(this@MaterialActivity,"请选择至少一个",Toast.LENGTH_SHORT).show()
            }
        }
        fun saveOneImg(){//下载单图
            val link=materialViewModel._imgUrl.value?:return
            materialViewModel.request.downLoad(link, 1)
            showLoading()
        }
        fun saveText() {//复制文案
            val text=materialViewModel._videoText.value?:return
            (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setText(text)
            Toast.makeText(this@MaterialActivity,"复制到粘贴板",Toast.LENGTH_SHORT).show()
        }
        fun selectAllImg(){
            // A null flag leaves both the flag and the list unchanged; otherwise the negated value
            // is stored and also applied to every list entry.
            val checked=materialViewModel.allChecked.get()?:return
            materialViewModel.allChecked.set(!checked)
            materialViewModel.allChecked.notifyChange()
            val list=materialViewModel.moreImgList.value?:return
            list.changeSelect(!checked)
            // Posting to allImgNotify tells observers to redraw the list after the selections
            // changed.
            materialViewModel.allImgNotify.postValue(true)
        }

        fun downloadVideoFail() {
        }
    }
    fun clickMateialItem(): (index: Int) -> Unit {
        return {
            materialViewModel.changeIndex.postValue(it)
        }
    }
    fun clickItemChild(): (view: View, myPair: MyPair<String, Boolean>, pos: Int) -> Unit {
        return {
                view, myPair, _ ->
            if (view.id==R.id.item_more_ckb){
                // Flips the flag on the pair itself, changing it in place rather than replacing
                // it.
                myPair.second=!myPair.second
            }
        }
    }

}
