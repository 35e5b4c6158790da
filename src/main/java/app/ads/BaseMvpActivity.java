/*
 * Base screen for the presenter pattern. onCreate sets the layout, creates and attaches the
 * presenter, then calls the subclass hooks initViews, initData and initListeners in that order.
 * Each activity builds one loading dialog on first use, and showLoading and hideLoading share it.
 * onDestroy detaches the presenter, then dismisses and drops the dialog.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseMvpActivity<T extends BasePresenter<BaseView>> extends CachedViewActivity implements BaseView {
   private T presenter;
   private HashMap viewCache6;
   private LoadingDialog loadingDialog;

   public final T getPresenter() {
      return this.presenter;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      int layoutResID = this.getLayoutId();
      // A layout id of 0 skips setContentView and leaves the subclass to set its own content.
      if (layoutResID != 0) {
         this.setContentView(layoutResID);
      }

      // The presenter is created and attached before the init hooks run, so those hooks can
      // already use getPresenter.
      this.presenter = this.createPresenter();
      T presenter = this.presenter;
      if (presenter != null) {
         presenter.attachView((BaseView)this, (Context)this);
      }

      this.initViews();
      this.initData(savedInstanceState);
      this.initListeners();
   }

   public final void finishPage() {
      this.finish();
   }

   protected abstract int getLayoutId();

   protected abstract void initViews();

   @Override
   public void showLoading( String message) {
      Intrinsics.checkNotNullParameter(message, StringDecryptor.decryptString(""));
      if (this.loadingDialog == null) {
         this.loadingDialog = new LoadingDialog(this);
      }

      // Nothing is shown once the activity is finishing. A dialog already on screen is left as it
      // is, so its message is not replaced.
      if (!this.isFinishing()) {
         LoadingDialog loadingDialog = this.loadingDialog;
         if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog = this.loadingDialog;
            if (loadingDialog != null) {
               loadingDialog.showMessage(message);
            }
         }
      }

   }

   @Override
   public void hideLoading() {
      if (this.loadingDialog == null) {
         this.loadingDialog = new LoadingDialog(this);
      }

      LoadingDialog loadingDialog = this.loadingDialog;
      if (loadingDialog != null) {
         loadingDialog.dismiss();
      }

   }

   protected abstract T createPresenter();

   /** The presenter as its base type (the subclasses' createPresenter, untyped). */
   public BasePresenter syncFirebaseToken() {
      return this.createPresenter();
   }

   protected abstract void initData(Bundle savedInstanceState);

   protected abstract void initListeners();

   @Override
   public void onDestroy() {
      super.onDestroy();
      T presenter = this.presenter;
      if (presenter != null) {
         // Drops the presenter's view and context references and clears its disposables, so no
         // subscription calls back into this destroyed screen.
         presenter.detachView(false);
      }

      LoadingDialog loadingDialog = this.loadingDialog;
      if (loadingDialog != null) {
         if (loadingDialog != null) {
            loadingDialog.dismiss();
         }

         // Set to null so that a later showLoading builds a fresh dialog.
         this.loadingDialog = null;
      }
   }

   @Override
   public View findCachedView(int id) {
      if (this.viewCache6 == null) {
         this.viewCache6 = new HashMap();
      }

      View view = (View)this.viewCache6.get(id);
      if (view == null) {
         view = findViewById(id);
         this.viewCache6.put(id, view);
      }

      return view;
   }
}
