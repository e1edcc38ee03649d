/*
 * Hosts a single ProductFragment in the fl_content container and passes activity results on to it.
 * On recreation, initViews finds the fragment already restored under its class-name tag and reuses
 * it, instead of adding a second copy.
 */
package com.lanreno.photoelectric.product.mvp.ui.module

import android.content.Intent
import android.view.View
import com.lanreno.common.base.BaseActivity
import com.lanreno.common.dagger.component.AppComponent
import com.lanreno.photoelectric.product.R
import com.lanreno.photoelectric.product.mvp.ui.fragment.ProductFragment

class ProductMainActivity : BaseActivity() {
    private var productFragment: ProductFragment? = null
    override fun getClickViews(): MutableList<View>? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_photoelectric_product_main
    }

    override fun initViews() {
        productFragment = supportFragmentManager.findFragmentByTag(ProductFragment::class.java.name) as? ProductFragment
        // Stop here if the fragment manager already holds the fragment, so it isn't added twice.
        if (productFragment != null) return
        val transaction = supportFragmentManager.beginTransaction()
        productFragment = ProductFragment()
        transaction.add(R.id.fl_content, productFragment!!, ProductFragment::class.java.name)
        transaction.commit()
    }

    override fun onClick(view: View?) {

    }

    override fun setupActivityComponent(appComponent: AppComponent?) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to the fragment, whatever the request code. This throws if
        // initViews has not run yet.
        productFragment!!.onActivityResult(requestCode, resultCode, data)
    }
}
