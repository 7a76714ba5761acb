/*
 * Decides whether to offer an NPS questionnaire on a device, and caches what the server returns in
 * preferences. commitNps either requests a fresh interval, when the cached one is missing or a
 * week old, or reuses the cached interval JSON. Both routes reach checkIntervalResult, which asks
 * the interval for the current batch and compares it with the batch last fetched. It then either
 * fetches questions or tells the callback whether to show a tip. deviceCreateTime is set by
 * commitNps and read by checkIntervalResult, so commitNps must run first.
 */
package com.garviza.video.plugin.c314.nps;

import android.text.TextUtils;

import app.presenter.BasePresenter;
import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.c314.compat.DeviceFeatureCompat;
import com.garviza.video.plugin.c314.nps.beans.NpsInterval;
import com.garviza.video.plugin.c314.nps.beans.NpsResponse;
import com.garviza.video.plugin.c314.nps.beans.QuestionnaireQuestions;
import com.zendanor.video.util.PreferenceUtil;
import com.google.gson.Gson;

import rx.Observable;

import java.lang.reflect.Type;

public class NpsCheckPresenterImpl extends BasePresenter implements NpsContract.NpsCommitCallback {
    /**
     * Receives onLoadingChanged with true or false. The same object is also handed to
     * BasePresenter.
     */
    protected NpsContract.NpsQuestionCallback mNpsQuestionCallback;
    /**
     * Preference name prefix. Per-device entries append
     * DeviceFeatureCompat.getDeviceNpsSpCacheName(), while the tip time uses the prefix alone and
     * so is stored apart from the per-device cache.
     */
    private static final String NPS_SP_DATA_NPSID = "NPS_SP_DATA_NPSID_33_";
    private static final String NPS_INTERVAL_CHECK_TIME = "NPS_INTERVAL_CHECK_TIME";
    private static final String NPS_INTERVAL_DATA = "NPS_INTERVAL_DATA";
    private static final String NPS_INTERVAL_NPSID = "NPS_INTERVAL_NPSID";
    private static final String NPS_QUESTIONNAIRE_CHECK_TIME = "NPS_QUESTIONNAIRE_CHECK_TIME";
    private static final String NPS_INTERVAL_NPSID_QUESTIONNAIRE_TIMES = "NPS_INTERVAL_NPSID_QUESTIONNAIRE_TIMES";
    private static final String NPS_QUESTIONNAIRE_QUESTIONS_DATA = "NPS_QUESTIONNAIRE_QUESTIONS_DATA";
    private static final String NPS_QUESTIONNAIRE_QUESTIONS_ANSWERED_ID = "NPS_QUESTIONNAIRE_QUESTIONS_ANSWERED_ID";
    private static final String NPS_TIP_SHOW_TIME = "NPS_TIP_SHOW_TIME_";
    public static final String NPS_ID_SUFFIX = "_NPSID_33_";
    private static final String TAG = "NpsCheckPresenterImpl";
    /**
     * One week in milliseconds. Interval refresh happens at or over this age, and the tip reminder
     * also waits this long.
     */
    private static final long ONE_WEEK = 604800000L;
    /**
     * The cached questions must be strictly older than this before isQuestionnaireDue asks for
     * them again.
     */
    private static final long TWENTY_FOUR_HOURS = 0x5265c00L;
    private Gson gson = new Gson();
    /**
     * Set on each commitNps and passed to NpsInterval.getBatchInterval together with the current
     * time; it stays zero until commitNps has run.
     */
    private long deviceCreateTime;

    public NpsCheckPresenterImpl(NpsContract.NpsQuestionCallback questionCallback) {
        super(questionCallback);
        mNpsQuestionCallback = questionCallback;
    }

    /**
     * Parses the interval reply. Only a non-null body with code "200" and a non-empty npsId is
     * cached, and processing then continues as it would for a cached interval. Any parse or
     * runtime failure is printed and dropped, so nothing is cached and no callback fires.
     */
    final void handleIntervalResponse(String response, String sn, String productId, String languageType) {
        if (TextUtils.isEmpty(response)) return;
        try {
            // strip escape characters and surrounding quotes from the raw response
            String json = response.replaceAll("\\\\", "");
            // Example: a reply arriving as "{\"responseCode\":\"200\"}" with outer quotes becomes
            // {"responseCode":"200"}. Every backslash is removed, including any inside field
            // values, and only one pair of outer quotes is trimmed.
            if (json.startsWith("\"") && json.endsWith("\"")) {
                json = json.substring(1, json.length() - 1);
            }
            // The cast of getResponseData to NpsInterval below depends on the type supplied here;
            // a mismatch throws ClassCastException, which the catch prints and drops.
            Type type = new NpsIntervalResponseType(this).getType();
            NpsResponse npsResponse = (NpsResponse) gson.fromJson(json, type);
            if (npsResponse != null && npsResponse.getResponseData() != null && TextUtils.equals("200", npsResponse.getResponseCode())) {
                Log.i(TAG, "checkNps saveIntervalData2Next : save response  ");
                long now = System.currentTimeMillis();
                NpsInterval interval = (NpsInterval) npsResponse.getResponseData();
                if (interval != null && !TextUtils.isEmpty(interval.getNpsId())) {
                    String intervalJson = gson.toJson(interval);
                    // All three writes use the same per-device name: the interval JSON read back
                    // by commitNps, the npsId later sent with answers, and the time isIntervalDue
                    // measures from.
                    PreferenceUtil.putPref(NPS_SP_DATA_NPSID + DeviceFeatureCompat.getDeviceNpsSpCacheName(), NPS_INTERVAL_DATA, intervalJson);
                    PreferenceUtil.putPref(NPS_SP_DATA_NPSID + DeviceFeatureCompat.getDeviceNpsSpCacheName(), NPS_INTERVAL_NPSID, interval.getNpsId());
                    PreferenceUtil.putPref(NPS_SP_DATA_NPSID + DeviceFeatureCompat.getDeviceNpsSpCacheName(), NPS_INTERVAL_CHECK_TIME, Long.valueOf(now));
                    // Passes the reserialized interval straight on; the stored batch number and
                    // question state still decide the next step.
                    checkIntervalResult(sn, productId, languageType, intervalJson);
                } else {
                    Log.i(TAG, "checkNps saveIntervalData2Next :response.getResponseData error ");
                }
            } else {
                Log.i(TAG, "checkNps saveIntervalData2Next :response == null ");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Parses the question-set reply for batch batchTimes. On code 200 it caches the batch number,
     * fetch time and questions JSON, then stamps the tip time and calls onLoadingChanged(true). A
     * 200 reply with no data still stamps the tip time and signals true, but leaves the earlier
     * question cache as it was. Other codes and exceptions change nothing.
     */
    final void handleQuestionnaireResponse(String response, String sn, String batchTimes) {
        if (TextUtils.isEmpty(response)) return;
        try {
            // strip escape characters and surrounding quotes from the raw response
            String json = response.replaceAll("\\\\", "");
            if (json.startsWith("\"") && json.endsWith("\"")) {
                json = json.substring(1, json.length() - 1);
            }
            Type type = new QuestionnaireQuestionsType(this).getType();
            NpsResponse npsResponse = (NpsResponse) gson.fromJson(json, type);
            if (npsResponse != null && TextUtils.equals("200", npsResponse.getResponseCode())) {
                long now = System.currentTimeMillis();
                QuestionnaireQuestions questions = (QuestionnaireQuestions) npsResponse.getResponseData();
                if (questions != null) {
                    String questionsJson = gson.toJson(questions);
                    Log.i(TAG, "checkNps saveQuestionnaireQuestions : save response  ");
                    // Storing batchTimes here is what later makes checkIntervalResult skip any
                    // batch number at or below it.
                    PreferenceUtil.putPref(NPS_SP_DATA_NPSID + DeviceFeatureCompat.getDeviceNpsSpCacheName(), NPS_INTERVAL_NPSID_QUESTIONNAIRE_TIMES, batchTimes);
                    PreferenceUtil.putPref(NPS_SP_DATA_NPSID + DeviceFeatureCompat.getDeviceNpsSpCacheName(), NPS_QUESTIONNAIRE_CHECK_TIME, Long.valueOf(now));
                    PreferenceUtil.putPref(NPS_SP_DATA_NPSID + DeviceFeatureCompat.getDeviceNpsSpCacheName(), NPS_QUESTIONNAIRE_QUESTIONS_DATA, questionsJson);
                }
                // Uses the unsuffixed name that shouldShowTip reads, so the tip counts as just
                // shown and the one-week wait starts now.
                PreferenceUtil.putPref(NPS_SP_DATA_NPSID, NPS_TIP_SHOW_TIME, Long.valueOf(now));
                mNpsQuestionCallback.onLoadingChanged(true);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * True only when an answered questionnaire id is stored and equals the id inside the cached
     * questions; a missing id or a different cached set gives false. If the cached JSON cannot be
     * parsed it returns true, so checkIntervalResult does not raise the tip for unreadable data.
     */
    private boolean isQuestionnaireAnswered() {
        String answeredId = PreferenceUtil.getString3(NPS_SP_DATA_NPSID + DeviceFeatureCompat.getDeviceNpsSpCacheName(), NPS_QUESTIONNAIRE_QUESTIONS_ANSWERED_ID, "");
        if (TextUtils.isEmpty(answeredId)) {
            return false;
        }
        String data = PreferenceUtil.getString3(NPS_SP_DATA_NPSID + DeviceFeatureCompat.getDeviceNpsSpCacheName(), NPS_QUESTIONNAIRE_QUESTIONS_DATA, "");

        try {
            QuestionnaireQuestions questionnairequestions = gson.fromJson(data, QuestionnaireQuestions.class);
            if (questionnairequestions != null && TextUtils.equals(questionnairequestions.getId(), answeredId)) {
                Log.i(TAG, "isAnswerdLocalQA true");
                return true;
            }
        } catch (Exception ex) {
            Log.i(TAG, "isAnswerdLocalQA Exception");
            ex.printStackTrace();
            return true;
        }
        Log.i(TAG, "isAnswerdLocalQA false");
        return false;
    }

    /**
     * Due when there is no fetch time, no cached questions, or cached text "null". In that case it
     * also drops the stored batch number, which only affects the next checkIntervalResult because
     * the current one has already read it. Otherwise it is due only once the last fetch is more
     * than TWENTY_FOUR_HOURS old.
     */
    private boolean isQuestionnaireDue() {
        long checkTime = PreferenceUtil.getLong3(NPS_SP_DATA_NPSID + DeviceFeatureCompat.getDeviceNpsSpCacheName(), NPS_QUESTIONNAIRE_CHECK_TIME, 0L);
        String data = PreferenceUtil.getString3(NPS_SP_DATA_NPSID + DeviceFeatureCompat.getDeviceNpsSpCacheName(), NPS_QUESTIONNAIRE_QUESTIONS_DATA, "");
        Log.i(TAG, "checkNps isCheckQuestionnaireQuestions: time:  " + checkTime + "   data: " + data);
        if (checkTime == 0L || TextUtils.isEmpty(data) || TextUtils.equals("null", data)) {
            PreferenceUtil.removePref(NPS_SP_DATA_NPSID + DeviceFeatureCompat.getDeviceNpsSpCacheName(), "NPS_INTERVAL_NPSID_QUESTIONNAIRE_TIMES");
            return true;
        }
        long elapsed = System.currentTimeMillis() - checkTime;
        return elapsed > TWENTY_FOUR_HOURS;
    }

    /**
     * Returns true at most once per week and restamps the time whenever it does. Example: with
     * nothing stored, the first call returns true and records now as T. A call at T plus three
     * days returns false without writing, and a call at T plus eight days returns true and records
     * that time.
     */
    private boolean shouldShowTip() {
        long lastTipTime = PreferenceUtil.getLong3(NPS_SP_DATA_NPSID, NPS_TIP_SHOW_TIME, 0L);
        long now = System.currentTimeMillis();
        if (lastTipTime == 0L) {
            Log.i(TAG, "isShowTips lastTipTime: 0");
            PreferenceUtil.putPref(NPS_SP_DATA_NPSID, NPS_TIP_SHOW_TIME, Long.valueOf(now));
            return true;
        }
        long elapsed = now - lastTipTime;
        Log.i(TAG, "isShowTips lastTipTime: " + lastTipTime + "   time: " + elapsed);
        if (elapsed >= ONE_WEEK) {
            PreferenceUtil.putPref(NPS_SP_DATA_NPSID, NPS_TIP_SHOW_TIME, Long.valueOf(now));
            return true;
        } else {
            return false;
        }
    }

    /**
     * Stores createTime for batch computation, then refreshes the interval from the server when
     * due, otherwise evaluates the cached interval directly. The else branch is reached only when
     * isIntervalDue returned false, which needs non-empty intervalJson, so checkIntervalResult
     * never gets an empty string from here.
     */
    @Override
    public void commitNps(long createTime, String sn, String productId, String languageType, String extra) {
        deviceCreateTime = createTime;
        String intervalJson = PreferenceUtil.getString3(NPS_SP_DATA_NPSID + DeviceFeatureCompat.getDeviceNpsSpCacheName(), "NPS_INTERVAL_DATA", "");
        Log.i(TAG, "checkNps  sn:  " + sn + "  DeviceFeatureCompat.getDeviceNpsSpCacheName(): " + DeviceFeatureCompat.getDeviceNpsSpCacheName());
        Log.i(TAG, "checkNps intervalJson:  " + intervalJson);
        if (isIntervalDue(sn, intervalJson)) {
            // Observable.create defers the request until subscribe. Only the subscriber receives
            // languageType; the request is built from sn and productId.
            subscribe(Observable.create(new NpsIntervalQuestionsOnSubscribe(this, sn, productId)), new NpsIntervalResponseSubscriber(this, sn, productId, languageType));
        } else {
            Log.i(TAG, "checkNps isCheckInterval:FALSE ");
            checkIntervalResult(sn, productId, languageType, intervalJson);
        }
    }

    /**
     * Expects non-empty interval JSON, because Gson returns null for empty input and getBatch
     * would then throw. getBatchInterval maps now and deviceCreateTime to a batch number string,
     * and an empty result ends the check.
     */
    private void checkIntervalResult(String sn, String productId, String languageType, String intervalJson) {
        NpsInterval npsinterval = gson.fromJson(intervalJson, NpsInterval.class);
        Log.i(TAG, "checkQQAndIsAnswerd deviceCreateTime " + deviceCreateTime);
        long now = System.currentTimeMillis();
        Log.i(TAG, "checkQQAndIsAnswerd npsInterval " + npsinterval.getBatch() + "  System.currentTimeMillis() " + now);
        String batchTimes = npsinterval.getBatchInterval(now, deviceCreateTime);
        Log.i(TAG, "checkQQAndIsAnswerd batchTimes:  " + batchTimes);
        if (TextUtils.isEmpty(batchTimes)) {
            Log.i(TAG, "checkQQAndIsAnswerd not in  batchTime return");
            return;
        }
        // flag stays true when no batch was recorded. It turns false when the current batch number
        // is not above the stored one, or when either value is not an integer. Example: stored "2"
        // with current "2" gives false, while stored "2" with current "3" keeps true.
        boolean flag = true;
        String localTimes = PreferenceUtil.getString3(NPS_SP_DATA_NPSID + DeviceFeatureCompat.getDeviceNpsSpCacheName(), "NPS_INTERVAL_NPSID_QUESTIONNAIRE_TIMES", "");
        Log.i(TAG, "checkQQAndIsAnswerd localTimes:  " + localTimes);
        boolean empty = TextUtils.isEmpty(localTimes);
        if (!empty) {
            try {
                int local = Integer.valueOf(localTimes).intValue();
                int batch = Integer.valueOf(batchTimes).intValue();
                // this batch was already fetched
                if (batch <= local) {
                    Log.i(TAG, "checkQQAndIsAnswerd has  batchTime, but do not check");
                    flag = false;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                flag = false;
            }
        }
        // isQuestionnaireDue is evaluated before flag, so its cleanup runs on every pass.
        // Questions are fetched when they are stale or missing and the batch is new. Otherwise, if
        // the cached questionnaire is not answered, the callback learns whether the weekly tip
        // should show. An answered questionnaire leads to no callback.
        if (isQuestionnaireDue() && flag) {
            // The literal "33" fills the npsType parameter.
            fetchQuestionnaire(sn, batchTimes, "33", productId, languageType, intervalJson);
        } else if (!isQuestionnaireAnswered()) {
            mNpsQuestionCallback.onLoadingChanged(shouldShowTip());
        }
    }

    /**
     * Builds the lazy question request, and NpsQuestionSubscriber is given sn and batchTimes for
     * handling the reply.
     */
    private void fetchQuestionnaire(String sn, String batchTimes, String npsType, String productId, String languageType, String intervalJson) {
        Log.i(TAG, "checkQuestionnaireQuestions getNpsQuestionnaireQuestions ");
        subscribe(Observable.create(new QuestionnaireFetcher(this, sn, productId, npsType, languageType, batchTimes)), new NpsQuestionSubscriber(this, sn, batchTimes));
    }

    /**
     * Due when no check time or no cached interval exists, or when the last interval fetch is at
     * least ONE_WEEK old.
     */
    private boolean isIntervalDue(String sn, String intervalJson) {
        long checkTime = PreferenceUtil.getLong3(NPS_SP_DATA_NPSID + DeviceFeatureCompat.getDeviceNpsSpCacheName(), "NPS_INTERVAL_CHECK_TIME", 0L);
        if (checkTime == 0L || TextUtils.isEmpty(intervalJson)) {
            return true;
        }
        long elapsed = System.currentTimeMillis() - checkTime;
        return elapsed >= ONE_WEEK;
    }


}
