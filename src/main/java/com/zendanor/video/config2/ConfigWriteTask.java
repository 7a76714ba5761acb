/*
 * Carries one key and value to the shared write worker and, when run there, hands them to
 * ConfigStore.writeToFile.
 */
package com.zendanor.video.config2;

class ConfigWriteTask implements rx.functions.Action0 {
    final ConfigStore owner;
    final String key;
    final int value;

    ConfigWriteTask(ConfigStore owner, String key, int value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public void call() {
        owner.writeToFile(key, value);
    }

}
