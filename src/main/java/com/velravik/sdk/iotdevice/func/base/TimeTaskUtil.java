/*
 * Generic helpers for devices driven by timed tasks: obtainTimeTask reads reported task data, and
 * controlTimeTask sends a task list as one binary parameter. Both build the caller's result type
 * by reflection, through a public constructor that takes the raw service result, then call
 * handle() on it and emit it. A null class or the bare base class is rejected only once the
 * service result arrives. timeTasksToBytes does the serialization for controlTimeTask.
 */
package com.velravik.sdk.iotdevice.func.base;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.iotdevice.func.entity.AbstractTimeTask;
import com.velravik.sdk.platform.result.iotdevice.GetDeviceReportDataResult;
import com.velravik.sdk.platform.result.iotdevice.IotRunCmdResult;

import rx.Observable;
import rx.functions.Func1;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * 设备定时任务工具类。抽象了部分设备采用定时任务控制的代码
 */
public class TimeTaskUtil {
    /**
     * The request is sent whatever class is passed; the class checks run inside flatMap, so a bad
     * class surfaces as onError after the round trip.
     */
    public static <T extends IotReportCmdResult> Observable<T> obtainTimeTask(int id, String deviceId, String cmd, final Class<T> iotReportCmdResult) {
        return Velravik.get().getIotDeviceService().getDeviceReportData(id, deviceId, cmd)
                .flatMap(new Func1<GetDeviceReportDataResult, Observable<T>>() {
                    @Override public Observable<T> call(GetDeviceReportDataResult getDeviceReportDataResult) {
                        if (iotReportCmdResult == null) {
                            throw new NullPointerException("null class passed to TimeTaskUtil obtainTimeTask");
                        } else if (iotReportCmdResult == IotReportCmdResult.class) {
                            throw new RuntimeException("can not pass IotReportCmdResult.class to TimeTaskUtil obtainTimeTask");
                        } else {
                            try {
                                // getConstructor finds only public constructors, so T needs a
                                // public one that takes exactly a GetDeviceReportDataResult.
                                Constructor<T> constructor = iotReportCmdResult.getConstructor(GetDeviceReportDataResult.class);
                                T t = constructor.newInstance(getDeviceReportDataResult);
                                // Exceptions thrown by handle() are not caught here and reach the
                                // subscriber as onError.
                                t.handle();
                                return Observable.just(t);
                            } catch (NoSuchMethodException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            } catch (InstantiationException e) {
                                e.printStackTrace();
                            } catch (InvocationTargetException e) {
                                e.printStackTrace();
                            }
                        }
                        // Reached only after a reflection failure, whose stack trace was printed
                        // above; the subscriber gets a generic RuntimeException without the cause.
                        return Observable.error(new RuntimeException("TimeTaskUtil obtainTimeTask exception"));
                    }
                });
    }

    /**
     * The tasks are serialized before the request is built, so a null taskList throws
     * NullPointerException at call time rather than through the Observable.
     */
    public static <T extends IotRunResult> Observable<T> controlTimeTask(int id, String hubDeviceId, String zigbeeDeviceId, String cmd, final Class<T> iotRunResult, List<? extends AbstractTimeTask> taskList) {
        byte[] params = timeTasksToBytes(taskList);
        List<byte[]> binParams = new ArrayList<>();
        // All tasks travel as one byte array in the binary-parameter slot, with the numeric
        // parameter slot and the other slots left null.
        binParams.add(params);

        return Velravik.get().getIotDeviceService()
                .iotRunCmd(id, hubDeviceId, cmd, zigbeeDeviceId, null, null, null, binParams)
                .flatMap(new Func1<IotRunCmdResult, Observable<T>>() {
                    @Override public Observable<T> call(IotRunCmdResult iotRunCmdResult) {
                        if (iotRunResult == null) {
                            throw new NullPointerException("null class passed to TimeTaskUtil obtainTimeTask");
                        } else if (iotRunResult == IotRunResult.class) {
                            throw new RuntimeException("can not pass IotReportCmdResult.class to TimeTaskUtil obtainTimeTask");
                        } else {
                            try {
                                // Same reflection rules as obtainTimeTask, but here T needs a
                                // public constructor that takes an IotRunCmdResult.
                                Constructor<T> constructor = iotRunResult.getConstructor(IotRunCmdResult.class);
                                T t = constructor.newInstance(iotRunCmdResult);
                                t.handle();
                                return Observable.just(t);
                            } catch (NoSuchMethodException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            } catch (InstantiationException e) {
                                e.printStackTrace();
                            } catch (InvocationTargetException e) {
                                e.printStackTrace();
                            }
                        }
                        return Observable.error(new RuntimeException("TimeTaskUtil controlTimeTask exception"));
                    }
                });
    }

    /**
     * Concatenates each task's bytes in list order and skips null entries. For example, tasks
     * yielding 4 and 3 bytes give a 7-byte array, with the first task's bytes at indexes 0 to 3.
     * An empty list, or one holding only nulls, gives a zero-length array.
     */
    public static byte[] timeTasksToBytes(List<? extends AbstractTimeTask> timeTaskList) {
        if (timeTaskList == null) {
            throw new NullPointerException("TimeTaskUtil timeTasksToBytes null parameter");
        }

        List<Byte> byteList = new ArrayList<>();

        for (AbstractTimeTask abstractTimeTask : timeTaskList) {
            if (abstractTimeTask != null) {
                byte[] bytes = abstractTimeTask.convertThisToBytes();
                for (int i = 0; i < bytes.length; i++) {
                    byteList.add(bytes[i]);
                }
            }
        }

        // The bytes are gathered as boxed values first because the total length is unknown until
        // every task has been converted; they are then copied into the array.
        byte[] result = new byte[byteList.size()];
        for (int i = 0; i < byteList.size(); i++) {
            result[i] = byteList.get(i);
        }

        return result;
    }
}
