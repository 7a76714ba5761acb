/*
 * Decides which terms-of-service version the user of a device has accepted and reports it through
 * a TosCheckCallback. The per-device record is checked first, with the older owner or
 * shared-device flags as a fallback. The literal "current" marks a legacy agreement with no real
 * version. When the latest version is not cached in the static sCurrentVersion, it is requested
 * from AccountService, and the result goes to action objects bound to this presenter and the
 * callback. Saving writes the local record first, then reports the acceptance to the server.
 */
package com.zendanor.video.agreement;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.service.v5.AccountService;
import com.garviza.foundation.format.DeviceIdLogFormatter;

public class TosPresenterImpl implements TermsStore {
  private static final String TAG = "TOSPresenterImpl";
  public static final String CURRENT_VERSION = "current";
  /**
   * Latest version shared by all instances, null until known. volatile makes a write from any
   * thread visible to readers.
   */
  @Nullable static volatile String sCurrentVersion;
  @NonNull final TosStateUpdater updater;

  public TosPresenterImpl(@NonNull TosStateUpdater updater) {
    this.updater = updater;
  }

  /**
   * @param did 设备ID
   * @param isPrimary 是否是自己拥有的设备
   * @return true 已同意过， false 还未同意
   */
  private boolean isTermsAgreedLegacy(@NonNull String did, boolean isPrimary) {
    if (isPrimary) {
      return TermOfServiceStatusHelper.isOwnerTermsServiceAgreed();
    } else {
      return TermOfServiceStatusHelper.isSharedDeviceTermsServiceAgreed(did);
    }
  }

  private void reportUserAgreement(final String deviceId, final boolean proxyUser,
      final String version) {
    Log.save(TAG, "reportUserAgreementState, d=" + DeviceIdLogFormatter.format(deviceId)
        + ", f=" + proxyUser + ", v=" + version);
    // Results are delivered on the main thread. Unlike the status fetches, this request has no
    // retry.
    AccountService.getService()
        .acceptUserAgreement(1002, version, proxyUser)
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new ReportSuccessAction(this), new ReportErrorAction(this));
  }

  @Override public void fetchTermsStatus(@NonNull final String did,
      final boolean proxyUser, final @NonNull TosCheckCallback callback) {
    // Three outcomes follow: null means not agreed, "current" means a legacy agreement, and
    // anything else is a real version.
    String version = getAcceptedVersion(did, proxyUser);

    // 本地没有已同意的版本时，使用缓存的最新版本或先读取
    if (null == version) {

      Log.d(TAG, "checkTermsStatus, not agreed");

      if (null != sCurrentVersion) {

        Log.d(TAG, "checkTermsStatus, cached version=" + sCurrentVersion);

        // Not agreed: service is null and current is the cached latest, e.g. a cached "2.1" gives
        // (false, null, "2.1").
        callback.onTermsChecked(false, null, sCurrentVersion);

      } else {
        // 先读取
        AccountService.getService()
            .getUserAgreement(1004, "zh-Hans")
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .retry(2)
            .subscribe(new TermsCheckSuccessAction(this, callback),
                new TermsCheckErrorAction(this, callback));
      }

      // In the fetch branch the callback is answered asynchronously by the action objects.
      // retry(2) resubscribes up to two more times before the error action gets the failure.
      return;
    }

    // 兼容旧策略
    if (CURRENT_VERSION.equals(version)) {

      Log.d(TAG, "checkTermsStatus, legacy compat, agreed version=" + version);

      if (null != sCurrentVersion) {

        Log.d(TAG, "checkTermsStatus, cached version=" + sCurrentVersion);

        // A legacy agreement counts as agreement to the cached latest, so both versions match.
        callback.onTermsChecked(true, sCurrentVersion, sCurrentVersion);

      } else {
        // 先读取
        AccountService.getService()
            .getUserAgreement(1005, "zh-Hans")
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .retry(2)
            .subscribe(new TermsAcceptSuccessAction(this, callback, did),
                new TermsAcceptErrorAction(this, callback));
      }

      return;
    }

    // ok, the version is valid
    Log.d(TAG, "checkTermsStatus, agreed version=" + version);

    // The callback fires at once with the stored version as both values; the comparison with the
    // latest happens afterwards through the updater.
    callback.onTermsChecked(true, version, version);

    if (!TextUtils.isEmpty(sCurrentVersion)) {
      Log.d(TAG, "checkTermsStatus, sCurrentVersion cached=" + sCurrentVersion);
      // The updater receives the accepted and latest versions to compare.
      updater.onTermsUpdated(version, sCurrentVersion, did);
    } else {
      // With no cached latest yet, it is requested and handed to the stored-terms actions together
      // with the accepted version.
      fetchLatestAgreement(version, did);
    }
  }

  /**
   * @return null：对服务条款表示不同见；非空，已经接受过服务条款的版本。
   */
  @Override @Nullable
  public String getAcceptedVersion(@NonNull String did, boolean proxyUser) {
    // A per-device record, agreed or not, takes priority over the legacy flags.
    DeviceTosStatus status = TermOfServiceStatusHelper.getDeviceToSObj(did);

    if (null != status) {
      Log.d(TAG, "checkTermsAccepted, ver=" + status.version + ", flag=" + status.agreed);
      if (!status.agreed) {
        return null;
      } else {
        // This may still be null if the record was saved without a version, which fetchTermsStatus
        // treats as not agreed.
        return status.version;
      }
    }
    // compat the legacy version logic
    if (isTermsAgreedLegacy(did, proxyUser)) {
      Log.save(TAG, "checkTermsAccepted, obj==null, legacy check passed");
      // 旧版统一版本号，
      // 这里如实返回
      return CURRENT_VERSION;
    } else {
      Log.save(TAG, "checkTermsAccepted, obj==null, need agree latest version");
      return null;
    }
  }

  private void fetchLatestAgreement(@Nullable String version, @NonNull String did) {
    AccountService.getService()
        .getUserAgreement(1001, "zh-Hans")
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new StoredTermsSuccessAction(this, version, did),
            new StoredTermsErrorAction(this, version, did));
  }

  @Override public void saveTermsVersion(@NonNull String did, boolean proxyUser,
      @NonNull String version) {
    String finalVersion;
    // Example: saving "current" while sCurrentVersion is "2.1" stores and reports "2.1"; with
    // nothing cached, "current" itself is stored.
    if (sCurrentVersion != null && TextUtils.equals(version, CURRENT_VERSION)) {
      finalVersion = sCurrentVersion;
    } else {
      finalVersion = version;
    }

    Log.save(TAG, "modifyTermsState, "
        + "f=" + proxyUser
        + ", v=" + finalVersion);

    // 本地更新
    // update local cache first
    TermOfServiceStatusHelper.modifyTermForDevice(did, proxyUser, finalVersion);
    // 上报
    // report to server
    reportUserAgreement(did, proxyUser, finalVersion);
  }

}
