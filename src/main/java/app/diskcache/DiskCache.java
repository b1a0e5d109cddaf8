/*
 * Adapts DiskLruCache to the Cache interface. Each string key is hashed with SHA-256 before
 * lookup, and every entry holds two files: index 0 as metadata and index 1 as body. edit and get
 * wrap the underlying editor or snapshot, and they return null when the cache returns none. The
 * wrapper classes do no more than map file indices and nulls.
 */
package app.diskcache;

import kotlin.jvm.internal.DefaultConstructorMarker;

import okio.ByteString;
import okio.FileSystem;
import okio.Path;

import okhttp3.internal.concurrent.TaskRunner;

public final class DiskCache implements Cache {
	public static final Companion companion = new Companion(null);
	public final long maxSize;
	public final Path directory;
	public final FileSystem fileSystem;
	public final DiskLruCache cache;

	public DiskCache(long maxSize, Path directory, FileSystem fileSystem, TaskRunner taskRunner) {
		this.maxSize = maxSize;
		this.directory = directory;
		this.fileSystem = fileSystem;
		this.cache = new DiskLruCache(getFileSystem(), getDirectory(), taskRunner, getMaxSize(), 1, 2);
	}

	@Override
	public Cache.Editor edit(String key) {
		DiskLruCache.Editor editor = cache.edit(hashKey(key));
		return editor != null ? new EditorImpl(editor) : null;
	}

	@Override
	public Cache.Snapshot get(String key) {
		DiskLruCache.Snapshot snapshot = cache.get(hashKey(key));
		return snapshot != null ? new SnapshotImpl(snapshot) : null;
	}

	public Path getDirectory() {
		return directory;
	}

	public long getMaxSize() {
		return maxSize;
	}

	/**
	 * Produces the SHA-256 of the UTF-8 key as 64 lowercase hex characters, so any key, however
	 * long or odd, maps to a fixed-length name made only of hex digits. Distinct keys share a name
	 * only on a hash collision.
	 */
	public final String hashKey(String key) {
		return ByteString.Companion.encodeUtf8(key).sha256().hex();
	}

	@Override
	public FileSystem getFileSystem() {
		return fileSystem;
	}

	/**
	 * Holds no members and exists only as the static companion instance.
	 */
	public static final class Companion {
		public Companion() {
		}

		public Companion(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}
	}

	public static final class SnapshotImpl implements Cache.Snapshot {
		public final DiskLruCache.Snapshot snapshot;

		public SnapshotImpl(DiskLruCache.Snapshot snapshot) {
			this.snapshot = snapshot;
		}

		@Override
		public EditorImpl edit() {
			// Opens an editor on this snapshot's entry, or returns null when DiskLruCache offers
			// none.
			DiskLruCache.Editor editor = snapshot.edit();
			return editor != null ? new EditorImpl(editor) : null;
		}

		@Override
		public void close() {
			snapshot.close();
		}

		@Override
		public Path getBody() {
			return snapshot.getFile(1);
		}

		@Override
		public Path getMetadata() {
			return snapshot.getFile(0);
		}
	}

	public static final class EditorImpl implements Cache.Editor {
		public final DiskLruCache.Editor editor;

		public EditorImpl(DiskLruCache.Editor editor) {
			this.editor = editor;
		}

		@Override
		public SnapshotImpl snapshot() {
			DiskLruCache.Snapshot snapshot = editor.getSnapshot();
			return snapshot != null ? new SnapshotImpl(snapshot) : null;
		}

		@Override
		public void abort() {
			editor.abort();
		}

		@Override
		public Path getBody() {
			return editor.getFile(1);
		}

		@Override
		public Path getMetadata() {
			return editor.getFile(0);
		}
	}
}
