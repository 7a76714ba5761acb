/*
 * Remembers, per network ssid, which ports proved usable or failed, in memory maps and in a
 * private SharedPreferences file, and holds one detection task per ssid. All instance methods lock
 * the single instance. Memory lists are loaded from disk lazily by ports(), and the getters hand
 * out copies. Memory and disk change through separate InMem and InDisk calls, each of which also
 * removes the port from the opposite list. startDiskCache has to run before an ssid is first read,
 * or that ssid's memory lists start empty and are never reloaded.
 */
package com.velravik.sdk.netport;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Per network id (ssid): the ports found usable and failed, in memory and in shared preferences,
 * and the detection task of that network. Usable ports are kept most recent first.
 */
class NetPortCache {

    /**
     * Keys are a prefix plus the ssid, so "Home" is stored under usable_Home and failed_Home, each
     * a comma-joined list such as "8443,443".
     */
    private static final String PREFS = "velravik_net_port";
    private static final String USABLE = "usable_";
    private static final String FAILED = "failed_";

    /**
     * volatile lets get() skip the lock once the field is set and still see a fully built
     * instance.
     */
    private static volatile NetPortCache instance;

    /**
     * An ssid with no entry has not been loaded yet; an empty list means it was loaded and has no
     * ports.
     */
    private final Map<String, List<Integer>> usablePorts = new HashMap<>();
    private final Map<String, List<Integer>> failedPorts = new HashMap<>();
    private final Map<String, NetPortTask> tasks = new HashMap<>();
    /**
     * Stays null until startDiskCache gets a context; while null, reads give empty lists and disk
     * writes do nothing.
     */
    private SharedPreferences prefs;

    private NetPortCache() {
    }

    static NetPortCache get() {
        if (instance == null) {
            synchronized (NetPortCache.class) {
                if (instance == null) {
                    instance = new NetPortCache();
                }
            }
        }
        return instance;
    }

    /**
     * Clears the maps under the instance lock, so a thread already inside a synchronized method
     * finishes first, then drops the singleton. The next get() builds one with no preferences, so
     * startDiskCache must be called again.
     */
    static void recycle() {
        synchronized (NetPortCache.class) {
            if (instance != null) {
                synchronized (instance) {
                    instance.usablePorts.clear();
                    instance.failedPorts.clear();
                    instance.tasks.clear();
                }
            }
            instance = null;
        }
    }

    /**
     * Opens the preferences once and loads no more than asked for: ports are read per ssid on
     * demand.
     */
    synchronized void startDiskCache(Context context) {
        if (prefs == null && context != null) {
            prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        }
    }

    synchronized List<Integer> getUsablePorts(String ssid) {
        return new ArrayList<>(ports(usablePorts, USABLE, ssid));
    }

    synchronized List<Integer> getFailedPorts(String ssid) {
        return new ArrayList<>(ports(failedPorts, FAILED, ssid));
    }

    synchronized boolean containsTask(String ssid) {
        return tasks.containsKey(ssid);
    }

    synchronized NetPortTask getTask(String ssid) {
        return tasks.get(ssid);
    }

    synchronized void putTask(String ssid, NetPortTask task) {
        tasks.put(ssid, task);
    }

    synchronized void addUsablePortInMem(String ssid, int port) {
        List<Integer> usable = ports(usablePorts, USABLE, ssid);
        // Integer.valueOf makes this remove by value; remove(port) with an int would remove by
        // index. Removing first keeps one entry per port: [443, 8443] plus 8443 gives [8443, 443].
        usable.remove(Integer.valueOf(port));
        usable.add(0, port);
        ports(failedPorts, FAILED, ssid).remove(Integer.valueOf(port));
    }

    synchronized void addFailedPortInMem(String ssid, int port) {
        List<Integer> failed = ports(failedPorts, FAILED, ssid);
        // A port that already failed keeps its place instead of moving to the end.
        if (!failed.contains(port)) {
            failed.add(port);
        }
        ports(usablePorts, USABLE, ssid).remove(Integer.valueOf(port));
    }

    /**
     * Reads the stored lists fresh rather than using the memory ones. Disk therefore changes only
     * through these two methods and can differ from memory if only one call of an InMem/InDisk
     * pair is made.
     */
    synchronized void addUsablePortInDisk(String ssid, int port) {
        if (prefs == null) {
            return;
        }
        List<Integer> usable = read(USABLE, ssid);
        usable.remove(Integer.valueOf(port));
        usable.add(0, port);
        List<Integer> failed = read(FAILED, ssid);
        failed.remove(Integer.valueOf(port));
        // Both keys go into one edit; apply() updates the preferences in memory at once and writes
        // the file in the background.
        prefs.edit().putString(USABLE + ssid, join(usable)).putString(FAILED + ssid, join(failed)).apply();
    }

    synchronized void addFailedPortInDisk(String ssid, int port) {
        if (prefs == null) {
            return;
        }
        List<Integer> failed = read(FAILED, ssid);
        if (!failed.contains(port)) {
            failed.add(port);
        }
        List<Integer> usable = read(USABLE, ssid);
        usable.remove(Integer.valueOf(port));
        prefs.edit().putString(USABLE + ssid, join(usable)).putString(FAILED + ssid, join(failed)).apply();
    }

    /**
     * The in-memory list of an ssid, filled from disk the first time it is asked for.
     */
    private List<Integer> ports(Map<String, List<Integer>> mem, String kind, String ssid) {
        List<Integer> list = mem.get(ssid);
        if (list == null) {
            // Stored even when empty or when prefs is still null, so this ssid is never read from
            // disk again.
            list = read(kind, ssid);
            mem.put(ssid, list);
        }
        return list;
    }

    private List<Integer> read(String kind, String ssid) {
        List<Integer> list = new ArrayList<>();
        if (prefs == null) {
            return list;
        }
        String value = prefs.getString(kind + ssid, null);
        if (TextUtils.isEmpty(value)) {
            return list;
        }
        // A missing or empty value gives an empty list, and parts that are not integers are
        // dropped, so "443,x, 80" reads as [443, 80] after trimming.
        for (String part : value.split(",")) {
            try {
                list.add(Integer.parseInt(part.trim()));
            } catch (NumberFormatException ignored) {
                // a damaged entry is skipped
            }
        }
        return list;
    }

    /**
     * Produces what read parses: [8443, 443] becomes "8443,443", and an empty list becomes "",
     * which reads back as no ports.
     */
    private static String join(List<Integer> ports) {
        StringBuilder sb = new StringBuilder();
        for (int p : ports) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(p);
        }
        return sb.toString();
    }
}
