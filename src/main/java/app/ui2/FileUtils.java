/*
 * Measures and deletes files and directory trees. The static getFileSize sums a directory's files
 * recursively through a new FileSizeCounter. The instance methods, reached through INSTANCE,
 * create child directories and delete trees, with deleteRecursively and deleteChildren calling
 * each other.
 */
package app.ui2;

import android.content.Context;

import androidx.annotation.WorkerThread;

import java.io.File;

public final class FileUtils {
    public static final FileUtils INSTANCE = new FileUtils();

    /**
     * 获取文件大小
     */
    public static final long getFileSize(File file) {
        if (!file.exists()) return 0;

        long totalSize = 0;
        if (file.isDirectory() && file.listFiles() != null) {
            File[] files = file.listFiles();
            if (files == null) {
                files = new File[0];
            }

            boolean isEmpty = files.length == 0;
            if (!isEmpty) {
                FileSizeCounter fileSizeCounter = new FileSizeCounter();
                totalSize = fileSizeCounter.sumSize(files);
            }

        } else {
            totalSize = file.length();
        }
        return totalSize;
    }

    /**
     * 文件存在的时候，第二次调用无法创建的时候返回 true
     */
    public final boolean ensureDirectory(File file) {
        // mkdir creates only the last path level, so the parent must already exist. An existing
        // directory still counts as success, while an existing plain file of that name gives
        // false.
        if (file.mkdir()) return true;
        if (file.exists() && file.isDirectory()) {
            return true;
        }
        return false;
    }

    /**
     * 确保 file 下有目录 name
     */
    public final File getChildDirectory(File file, String name) {
        // Returns null rather than a File when the directory cannot be created or a non-directory
        // is in the way.
        File newChild = new File(file, name);
        if (!(ensureDirectory(newChild))) {
            return null;
        }

        return newChild;
    }

    /**
     * 递归删除文件夹及子文件夹
     */
    @WorkerThread
    public final boolean deleteRecursively(File dir) {
        // Files are deleted directly and also registered for deletion at VM exit. For a directory,
        // only its contents are deleted and the directory itself stays in place.
        if (dir.isFile()) {
            try {
                boolean ret = dir.delete();
                dir.deleteOnExit();
                System.gc();
                return ret;
            } catch (SecurityException e) {
                System.out.println(e.getMessage());
                return false;
            }
        } else {
            return deleteChildren(dir);
        }
    }

    @WorkerThread
    public final boolean deletePath(String path) {
        // Blank or missing paths count as already deleted and return true.
        if (TextHelper.isBlank(path)) {
            return true;
        }

        File tempFile = new File(path);
        // A missing path is reported as already deleted.
        if (!tempFile.exists()) {
            // 文件不存在
            return true;
        }

        // 删除文件
        return deleteRecursively(new File(path));
    }

    /**
     * 递归删除子文件夹
     */
    public final boolean deleteChildren(File dir) {
        // Keeps going after a failure, so as many entries as possible are removed; ret ends false
        // if any single deletion failed.
        boolean ret = true;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File it : files) {
                if (it.isDirectory()) {
                    // A subdirectory is emptied first, so the delete() below can remove it.
                    ret = ret & (INSTANCE.deleteRecursively(it));
                }
                if (!it.delete()) {
                    ret = false;
                }
            }
        }
        return ret;
    }

    public final long getExternalCacheSize(Context context) {
        final File cacheDir = context.getExternalCacheDir();
        if (cacheDir != null) {
            return getFileSize(cacheDir);
        }
        return 0;
    }

    public final long getPathSize(String path) {
        // null or "" returns 0 without touching the file system.
        boolean isEmpty = (path == null || path.length() == 0);
        if (isEmpty) return 0;
        File folder = new File(path);
        return getFileSize(folder);
    }

    /**
     * Accumulates sizes in totalSize across calls on the same instance; close() resets it to 0.
     * getFileSize uses a new instance for each call.
     */
    public static final class FileSizeCounter implements AutoCloseable {
        public long totalSize;

        public final long sumSize(File[] files) {
            try {
                for (File it : files) {
                    if (it.isDirectory()) {
                        final File[] childFiles = it.listFiles();
                        if (childFiles != null) {
                            // the recursive call adds the child sizes to totalSize itself
                            sumSize(childFiles);
                        }
                        continue;
                    }

                    totalSize += it.length();
                    continue;
                }
                return totalSize;
            } catch (Exception ignored) {
            }
            // Any exception during the walk discards the partial sum and reports 0.
            return 0;
        }

        @Override
        public void close() {
            totalSize = 0;
        }
    }
}
