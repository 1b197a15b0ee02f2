package com.bytedance.ttgame.tob.common.plugin.api.sync;

/**
 * A listener for an expired sync token.
 */
public interface ITokenExpiredListener {
}
