/*
 * Serves local files to Coil: the nested factory wraps each requested File in a fetcher, which
 * passes the file by path to the decoder as a disk source, with the MIME type looked up from the
 * extension and null when unrecognised.
 */
package app.fetch

import android.webkit.MimeTypeMap
import coil.decode.DataSource
import coil.decode.ImageSource
import coil.ImageLoader
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.fetch.SourceResult
import coil.request.Options
import okio.Path.Companion.toOkioPath
import java.io.File

class FileFetcher(
    @JvmField val file: File,
) : Fetcher {

    override suspend fun fetch(): FetchResult {
        return SourceResult(
            source = ImageSource(file.toOkioPath()),
            mimeType = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(file.extension),
            dataSource = DataSource.DISK
        )
    }

    class FileFactory : Fetcher.Factory<File> {

        override fun create(data: File, options: Options, imageLoader: ImageLoader): Fetcher {
            return FileFetcher(data)
        }
    }
}
