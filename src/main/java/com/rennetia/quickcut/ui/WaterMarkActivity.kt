/*
 * Takes pasted text, pulls the first http, https or ftp link out of it and asks the view model's
 * request object to analyse that link, showing a loading indicator while it waits. Two LiveData
 * observers registered in onCreate end the wait. On error, they hide the loader and toast the
 * pair's second element. On success, they hide it and open MaterialActivity with the result as the
 * "bean" extra. getDataBindingConfig reads the lateinit view model, so initViewModel must run
 * before it.
 */
package com.rennetia.quickcut.ui

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import com.rennetia.quickcut.BR
import com.rennetia.quickcut.R
import com.rennetia.quickcut.base.BaseActivityCompant
import com.rennetia.quickcut.bean.DataBindingConfig
import com.rennetia.quickcut.state.WaterMarkViewModel
import java.util.regex.Pattern

class WaterMarkActivity : BaseActivityCompant() {

    lateinit var waterMarkViewModel: WaterMarkViewModel
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_water_mark,BR.waterMarkViewModel,waterMarkViewModel).addBindinParam(BR.waterMarkClick,ClickProxy())
    }
    override fun initViewModel() {
        waterMarkViewModel = getActivityViewModel(WaterMarkViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both observers use this activity as lifecycle owner, so they deliver only while it is
        // started and are dropped when it is destroyed.
        waterMarkViewModel.request.waterError.observe(this) {
            hideLoading()
            Toast.makeText(this, it.second, Toast.LENGTH_SHORT).show()
        }

        waterMarkViewModel.request.analysisVideo.observe(this) {
            hideLoading()
            val pairs = arrayOf<Pair<String, Any?>>("bean" to it)
            Intent(this, MaterialActivity::class.java)
                .apply {
                    // Each extra is put with the overload matching its runtime type
                    for (pair in pairs) {
                        when (val value = pair.second) {
                            is Int -> putExtra(pair.first, value)
                            is String -> putExtra(pair.first, value)
                            is Float -> putExtra(pair.first, value)
                            is Double -> putExtra(pair.first, value)
                            is Long -> putExtra(pair.first, value)
                            is Byte -> putExtra(pair.first, value)
                            is Short -> putExtra(pair.first, value)
                            is Char -> putExtra(pair.first, value)
                            is Parcelable -> putExtra(pair.first, value)
                            is List<*> -> {
                                @Suppress("UNCHECKED_CAST")
                                putParcelableArrayListExtra(pair.first, value as ArrayList<Parcelable>)
                            }
                            else -> throw IllegalArgumentException("传递参数超出限制，请检测或添加")
                        }
                    }
                }
                .run {
                    startActivity(this)
                }
        }

    }

    override fun onResume() {
        super.onResume()
    }

    inner class ClickProxy {
        fun back(){
            finish()
        }

        fun tutorial(){

        }

        fun clearEdit(){
            waterMarkViewModel.clear.postValue(true)
        }

        fun clearWater(){
            // A null field value returns silently, while an empty string gets a toast.
            val link = waterMarkViewModel.editTextGet.value ?: return


            if(link.isEmpty()){
                Toast.makeText(this@WaterMarkActivity, "不可为空", Toast.LENGTH_SHORT).show()
                return
            }


            val matcher = Pattern.compile("((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?").matcher(link)
            var url = ""
            if(matcher.find()){
                url = matcher.group()
            }else{
                Toast.makeText(this@WaterMarkActivity, "链接异常", Toast.LENGTH_SHORT).show()
                return
            }




            // The loader shown next is hidden only by the error or result observer in onCreate.
            waterMarkViewModel.request.analysisVideoD(url)
            showLoading()
        }
    }
}
