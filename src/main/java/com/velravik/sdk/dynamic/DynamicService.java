/*
 * Builds requests for the merged device message endpoints and turns the raw Retrofit observables
 * into result observables through PlatformObservableWrapper. Each call creates a fresh service
 * proxy, builds the matching request object, and wraps the response observable together with that
 * request. The multi variant fans out one abstract request per cid and zips the results into a
 * single list.
 */
package com.velravik.sdk.dynamic;

import com.velravik.sdk.http.retrofit.ApiServiceCreator;
import com.velravik.sdk.platform.observable.PlatformObservableWrapper;

import rx.Observable;
import rx.functions.FuncN;

import java.util.ArrayList;
import java.util.List;

public class DynamicService
{
    public static Observable<GetMergedDevMsgResult> getMergedDevMsg(int type, String cid)
    {
        DynamicInterface apiService = new ApiServiceCreator<>(DynamicInterface.class).createRxService();
        GetMergedDevMsgRequest request = new GetMergedDevMsgRequest(type, cid);
        Observable<GetMergedDevMsgResponse> apiObservable = apiService.getMergedDevMsg(request);

        // The trailing braces create an anonymous subclass, so both type arguments are recorded in
        // its class signature where reflection can read them.
        return new PlatformObservableWrapper<GetMergedDevMsgResponse, GetMergedDevMsgResult>(apiObservable,
                request, true) {
        }.get();
    }

    public static Observable<GetMergedDevMsgAbstractResult> getMergedDevMsgAbstract(int type, String cid, int mtn, long atimestamp, int pageCount)
    {
        DynamicInterface apiService = new ApiServiceCreator<>(DynamicInterface.class).createRxService();
        GetMergedDevMsgAbstractRequest request = new GetMergedDevMsgAbstractRequest(type, cid, mtn, atimestamp, pageCount);
        Observable<GetMergedDevMsgAbstractResponse> apiObservable = apiService.getMergedDevMsgAbstract(request);

        return new PlatformObservableWrapper<GetMergedDevMsgAbstractResponse, GetMergedDevMsgAbstractResult>(apiObservable,
                request, true) {
        }.get();
    }

    /**
     * Results come back in cidList order, because zip combines the i-th emission of each source.
     * If any one request fails, the zipped observable fails as a whole.
     */
    public static Observable<List<GetMergedDevMsgAbstractResult>> getMultiMergedDevMsgAbstract(int type, List<String> cidList, int mtn, long atimestamp, int pageCount)
    {
        // Sized to cidList, since there is exactly one abstract request per cid.
        List<Observable<GetMergedDevMsgAbstractResult>> multiDevMergedMsgObservable = new ArrayList<>(cidList.size());
        for (String cid : cidList)
        {
            multiDevMergedMsgObservable.add(getMergedDevMsgAbstract(type, cid, mtn, atimestamp, pageCount));
        }

        // The raw Observable array loses the element type at compile time, which is why the
        // combiner receives Object arguments.
        return Observable.zip(
                multiDevMergedMsgObservable.toArray(new Observable[cidList.size()]),
                new FuncN<List<GetMergedDevMsgAbstractResult>>()
                {
                    @Override
                    public List<GetMergedDevMsgAbstractResult> call(Object... args)
                    {
                        List<GetMergedDevMsgAbstractResult> resultList = new ArrayList<>();
                        // args holds one value per source, in source order, so this guard only
                        // matters when there are no sources.
                        if (args != null && args.length > 0)
                        {
                            for (Object o : args)
                            {
                                // Every source was built by getMergedDevMsgAbstract, so each
                                // argument has the type named in this cast.
                                GetMergedDevMsgAbstractResult result = (GetMergedDevMsgAbstractResult) o;
                                resultList.add(result);
                            }
                        }

                        return resultList;
                    }
                }
        );
    }
}
