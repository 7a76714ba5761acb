/*
 * Chooses the next port to probe from a candidate list: first in order, at random, or first after
 * reordering by cached history for the key. select() returns early before any policy runs: an
 * empty list gives the error port, a single entry is returned as is, and the default port wins
 * while it is still in the list.
 */
package com.velravik.sdk.netport;

import java.util.List;
import java.util.Random;

public enum NetPortPolicy {
    Sequence(0), Random(1), Optimized(2);

    private final int mNumPolicy;

    /**
     * Enum constants are singletons, so every caller of the Random constant shares this generator,
     * which is created on first use.
     */
    private Random mRandom;

    NetPortPolicy(int numPolicy) {
        this.mNumPolicy = numPolicy;
    }

    private boolean isListEmpty(List list) {
        return NetPortUtil.isListEmpty(list);
    }

    /**
     * The caller's list is reordered in place, so its later picks keep this order too.
     */
    private int optimizedSelect(String key, List<Integer> ports) {
        NetPortCache cache = NetPortCache.get();
        sort(ports, cache.getUsablePorts(key), cache.getFailedPorts(key));
        return sequenceSelect(key, ports);

    }

    /**
     * 剩余的端口序列随机选取
     */
    private int randomSelect(String key, List<Integer> ports) {
        if (mRandom == null) {
            mRandom = new Random();
        }
        int i = mRandom.nextInt(ports.size());
        return ports.get(i);
    }

    /**
     * 取剩余端口序列的第一个，序列为空时返回-1
     */
    private int sequenceSelect(String key, List<Integer> ports) {
        if (ports == null || ports.isEmpty()) {
            return NetPortManager.ERROR_PORT;
        }
        return ports.get(0);
    }

    /**
     * 将端口序列按照可用端口、剩余端口、无效端口的顺序排序
     * @param ports         端口序列
     * @param usablePorts   可用端口
     * @param failedPorts   无效端口
     */
    private List<Integer> sort(List<Integer> ports, List<Integer> usablePorts, List<Integer> failedPorts) {
        // Example: ports [443, 8443, 80], failed [443], usable [80]; after the failed pass [8443,
        // 80, 443], after the usable pass [80, 8443, 443]. A port in both lists ends up in front
        // because the usable pass runs last.
        if (isListEmpty(ports)) return ports;
        if (!isListEmpty(failedPorts)) {
            for (int p : failedPorts) {
                int index = ports.indexOf(p);
                if (index != -1) {
                    ports.remove(index);
                    ports.add(p);
                }
            }
        }
        if (!isListEmpty(usablePorts)) {
            int insertAt = 0;
            for (int p : usablePorts) {
                int index = ports.indexOf(p);
                if (index != -1) {
                    ports.remove(index);
                    ports.add(insertAt++, p);
                }
            }
        }
        return ports;
    }

    /**
     * Every branch returns a member of a non-empty list, which the task relies on when it removes
     * the pick.
     */
    public int select(String key, List<Integer> ports, int defaultPort) {
        if (isListEmpty(ports)) return NetPortManager.ERROR_PORT;
        if (ports.size() == 1) return ports.get(0);
        if (ports.indexOf(defaultPort) != -1) return defaultPort;
        switch (mNumPolicy) {
            case 0:
                return sequenceSelect(key, ports);
            case 1:
                return randomSelect(key, ports);
            case 2:
                return optimizedSelect(key, ports);
            default:
                return sequenceSelect(key, ports);
        }
    }
}
