// Stand-in for the MoPub interstitial ad component: no network; a load succeeds at once and a shown ad is closed at once.
package com.mopub;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;

public class MoPub_Interstitial implements Component
{
  private final Form form;
  private final Handler mainThread = new Handler(Looper.getMainLooper());
  private String adUnitId = "";

  public MoPub_Interstitial(Form form)
  {
    this.form = form;
  }

  public void AdUnitId(String adUnitId)
  {
    this.adUnitId = adUnitId;
  }

  public void LoadAd()
  {
    Log.i("MoPub_Interstitial", "loading ad unit " + this.adUnitId);
    this.mainThread.post(() -> EventDispatcher.dispatchEvent(this.form, this, "AdLoaded"));
  }

  public void ShowInterstitialAd()
  {
    this.mainThread.post(() -> EventDispatcher.dispatchEvent(this.form, this, "AdDismissed"));
  }
}
