/*
 * Loads the details of one example case and downloads a file for the same screen, sitting between
 * an ExampleDetailsContract.View and two injected services. Each request hands the current view to
 * its service through setV and passes this presenter as the callback. The service then reports
 * back through the callback methods below, which forward to the view only while one is attached.
 */
package com.lanreno.photoelectric.ask.mvp.presenter

import com.lanreno.common.base.mvp.BasePresenter
import com.lanreno.common.mvp.service.DownloadService
import com.lanreno.common.mvp.service.impl.DownloadServiceImpl
import com.lanreno.core.bean.example.Example
import com.lanreno.photoelectric.ask.mvp.contract.ExampleDetailsContract
import com.lanreno.photoelectric.ask.mvp.service.ExampleDetailsService
import com.lanreno.photoelectric.ask.mvp.service.impl.ExampleDetailsServiceImpl
import java.io.File
import javax.inject.Inject

class ExampleDetailsPresenter
@Inject constructor() : BasePresenter<ExampleDetailsContract.View>()
, ExampleDetailsContract.Presenter<ExampleDetailsContract.View>
, ExampleDetailsService.CallBack
, DownloadService.CallBack {


    // Set by the injector; it must be filled before getExampleDetails runs, since reading an unset
    // lateinit property throws.
    @Inject
    lateinit var exampleDetailsService: ExampleDetailsServiceImpl<ExampleDetailsContract.View>


    // A view must be attached here, because the cast to a non-null view type fails when getView
    // returns null; caseId is passed on unchanged, null included.
    override fun getExampleDetails(caseId: Long?) {
        exampleDetailsService.setV(getView() as ExampleDetailsContract.View)
            .getExampleDetails(caseId, this)
    }

    override fun getExampleDetailsSuccess(example: Example?) {
        // When no view is attached at the time the result comes back, the result is dropped
        // instead of delivered.
        if(getView() != null) {
            (getView() as ExampleDetailsContract.View).getExampleDetailsSuccess(example)
        }
    }

    override fun getExampleDetailsError(errorCode: Int, error: String?) {
        if(getView() != null) {
            (getView() as ExampleDetailsContract.View).getExampleDetailsError(errorCode, error)
        }
    }

    // Also filled by the injector, and needed before download is called.
    @Inject
    lateinit var downloadService: DownloadServiceImpl<ExampleDetailsContract.View>

    // Same flow as getExampleDetails, but the download service reports back through onProgress,
    // onSuccess and onError.
    override fun download(url: String?) {
        downloadService.setV(getView() as ExampleDetailsContract.View)
            .download(url, this)
    }

    // Each progress value is forwarded as received, with no scaling or throttling.
    override fun onProgress(progress: Double) {
        if(getView() != null) {
            (getView() as ExampleDetailsContract.View).onProgress(progress)
        }
    }

    override fun onSuccess(file: File?) {
        if(getView() != null) {
            (getView() as ExampleDetailsContract.View).onSuccess(file)
        }
    }

    override fun onError(errorCode: Int, error: String?) {
        if(getView() != null) {
            (getView() as ExampleDetailsContract.View).onError(errorCode, error)
        }
    }
}
