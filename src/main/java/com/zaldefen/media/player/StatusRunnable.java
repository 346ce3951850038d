package com.zaldefen.media.player;

/**
 * 状态管理器
 * 
 */
class StatusRunnable implements Runnable {
    final PlayerCallbacks owner;
    final int level;

    StatusRunnable(PlayerCallbacks playerCallbacks, int i) {
        owner = playerCallbacks;
        level = i;
    }

    @Override
    public void run() {
        // The level is stored as pendingQuality for screenType 10, as defaultQuality for 11, and not
        // at all otherwise. onDevStatus always fires.
        if (owner.player.screenType == 10) {
            owner.player.pendingQuality = level;
        } else if (owner.player.screenType == 11) {
            owner.player.defaultQuality = level;
        }

        owner.player.onDevStatus(owner.player, level);
    }
}
