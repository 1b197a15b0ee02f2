package com.bytedance.ttgame.tob.common.host.base.api.glide.cache;

import java.io.File;

/**
 * Stand-in for the SDK host's cache writer: writes an entry's content into the given file.
 */
public interface IWriter {
    boolean write(File file);
}
