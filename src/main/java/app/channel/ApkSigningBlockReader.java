package app.channel;

import android.util.Pair;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * APK Signing Block 读取器
 * APK签名块（APK Signing Block）位于ZIP文件的中央目录之前，结构如下：
 * 1. 前面8个字节表示APK签名块的大小，不包含这8个字节本身。
 * 2. 数据区域。
 * 3. 后面8个字节，与前面8个字节相同，同样表示APK签名块的大小。
 * 4. 最后16个字节为魔数 "APK Sig Block 42"，紧邻中央目录。
 */
public final class ApkSigningBlockReader {

    /**
     * The 16 magic bytes are compared as two little-endian longs, so each constant holds its half
     * with the bytes reversed. Both halves must match.
     */
    private static final long MAGIC_LO = 0x20676953204b5041L; // "APK Sig Block 42" 的 魔数的 低64位
    private static final long MAGIC_HI = 0x3234206b636f6c42L; // "APK Sig Block 42" 的 魔数的 高64位
    private static final int MAGIC_SIZE = 16;    // APK 签名数据块结束处的魔数的大小

    private static final int UNSIGNED_SIZE = 8; // 用于表示 签名块数据大小的 字节数量(长度)
    // 头部大小 + 尾部大小 + 魔数
    private static final int MIN_SIGNATURE_SIZE = UNSIGNED_SIZE * 2 + MAGIC_SIZE;

    /**
     * Returns the whole block, from its leading 8-byte size field through the magic, with its file
     * offset. Returns null on any mismatch. A -1 from validateCentralDirectoryOffset fails the
     * first check below.
     */
    public static Pair<ByteBuffer, Long> findSigningBlock(RandomAccessFile apk,
                                                          long centralDirectoryOffset) throws IOException {
        // 尝试查找中央目录之前的APK Signing Block。
        if (centralDirectoryOffset < MIN_SIGNATURE_SIZE) {
            // APK 太小 且其中没有 APK Signing Block
            System.out.println("APK too small for APK Signing Block. ZIP Central Directory offset: " + centralDirectoryOffset);
            return null;
        }
        // 将中央目录之前的24字节（块大小 + 魔数）读入 ByteBuffer
        // 这个ByteBuffer应当有(小端字节序)，排列顺序为从低有效字节位到高有效字节位的顺序排列，
        ByteBuffer footer = ByteBuffer.allocate(24);
        // Without little-endian order, the size and magic reads below would not match the stored
        // values.
        footer.order(ByteOrder.LITTLE_ENDIAN);
        // The 24 bytes end exactly at the central directory: the trailing size field is at index 0
        // and the magic halves are at 8 and 16.
        apk.seek(centralDirectoryOffset - footer.capacity()); // 定位到中央目录开始位置前24个字节处
        apk.readFully(footer.array(), footer.arrayOffset(), footer.capacity()); // 读取中央目录前面的 24个字节的数据
        // 从偏移量8字节处开始的16个字节校验 APK签名块数据的 魔数
        if ((footer.getLong(8) != MAGIC_LO) ||
                (footer.getLong(16) != MAGIC_HI)) {
            System.out.println("No APK Signing Block before ZIP Central Directory");
            return null;
        }
        // 中央目录之前 发现 "APK尾部签名", 基于此获取 APK Signing Block 的大小和 偏移量(用于开始读取它.)
        // 获取这个块(签名块)的大小
        long apkSigBlockSizeInFooter = footer.getLong(0);
        // The footer size counts everything after the leading size field, so it is at least these
        // 24 bytes. The upper bound keeps 8 + size within an int for the cast and the allocation.
        if ((apkSigBlockSizeInFooter < footer.capacity()) ||
                (apkSigBlockSizeInFooter > Integer.MAX_VALUE - UNSIGNED_SIZE)) {
            System.out.println("APK Signing Block size out of range: " + apkSigBlockSizeInFooter);
            return null;
        }
        // 8 字节长度 用于在 APK Signing Block 的开始部分标记它的大小.
        int totalSize = (int) (UNSIGNED_SIZE + apkSigBlockSizeInFooter);
        // 获取签名块开始部分距离文件头的偏移量
        long apkSigBlockOffset = centralDirectoryOffset - totalSize;
        // A footer size of 4088 gives totalSize 4096, so the block starts 4096 bytes before the
        // central directory. A negative start means the size claims more bytes than precede it.
        if (apkSigBlockOffset < 0) {
            System.out.println("APK Signing Block offset out of range: " + apkSigBlockOffset);
            return null;
        }
        // 从偏移量位置处读取APK Signing Block的 全部数据
        ByteBuffer apkSigBlock = ByteBuffer.allocate(totalSize);
        apkSigBlock.order(ByteOrder.LITTLE_ENDIAN);
        apk.seek(apkSigBlockOffset);
        // The block is read again from its start, so index 0 of the returned buffer is the leading
        // size field.
        apk.readFully(apkSigBlock.array(), apkSigBlock.arrayOffset(), apkSigBlock.capacity());
        // 获取 APK Signing Block 前面定义的大小
        long apkSigBlockSizeInHeader = apkSigBlock.getLong(0);
        // 完整性检测
        if (apkSigBlockSizeInHeader != apkSigBlockSizeInFooter) {
            // A header/footer size mismatch returns null even though the magic was found.
            System.out.println("APK Signing Block sizes in header and footer do not match: " +
                    apkSigBlockSizeInHeader + " vs " + apkSigBlockSizeInFooter);
            return null;
        }
        // 返回 APK Signing Block 和 它相对APK头部的 偏移量
        return Pair.create(apkSigBlock, apkSigBlockOffset);
    }


    /**
     * The fixed part of the EOCD is 22 bytes; the field offsets below are relative to its
     * signature.
     */
    private static final int ZIP_EOCD_REC_MIN_SIZE = 22; // ZIP尾部的最小长度
    private static final int ZIP_EOCD_REC_SIG = 0x06054b50; // ZIP尾部 的 签名 Magic number: 0x06054b50
    private static final int ZIP_EOCD_CENTRAL_DIR_SIZE_FIELD_OFFSET = 12;  // ZIP中央目录区域的字节大小 字段在EOCD中的偏移量
    private static final int ZIP_EOCD_CENTRAL_DIR_OFFSET_FIELD_OFFSET = 16; // 中央目录在该ZIP文件中的偏移量 字段在EOCD中的偏移量
    private static final int ZIP_EOCD_COMMENT_LENGTH_FIELD_OFFSET = 20;  // ZIP具体　注释内容的大小 字段在EOCD中的偏移量

    /**
     * 尝试去定位和读取 zip EOCD（目录结束字段），成功则返回其 起始位置(起始偏移量)，如果没有则返回-1
     *
     * @param zipEndOfCentralDirectory zip EOCD （包在一个 ByteBuffer里面)
     * @return position of ZIP End of Central Directory record or {@code -1} if not found.
     */
    public static int findEocdPosition(ByteBuffer zipEndOfCentralDirectory) {
        // getInt and getUnsignedInt16 below depend on little-endian order, so a buffer in another
        // order is rejected rather than misread.
        if (!checkByteOrderLittleEndian(zipEndOfCentralDirectory)) {
            return -1;
        }
        int archiveSize = zipEndOfCentralDirectory.capacity();
        if (archiveSize < ZIP_EOCD_REC_MIN_SIZE) {
            return -1;
        }
        // ZIP文件的尾部为 EOCD（End of Central Directory Record），
        // 其后可以没有注释，也可以跟着一个最多65535byte的变长注释字段
        // 从末尾 开始搜索EOCD: 注释为空时 EOCD 从偏移量 ＝ (archiveSize - ZIP_EOCD_REC_MIN_SIZE) 处开始,
        // 同时不要请求超过最大可允许的 尾部注释(最大大小 65535 byte).
        int eocdWithEmptyCommentStartPosition = archiveSize - ZIP_EOCD_REC_MIN_SIZE;
        // The comment can be no longer than the bytes before the empty-comment position, nor
        // longer than the 16-bit length field allows.
        int maxCommentLength = Math.min(eocdWithEmptyCommentStartPosition, 0xffff);
        // 从后往前查找 EOCD 的4字节 Magic Number 0x06054b50,
        // 同时判断 尾部注释长度字段是否与该位置对应.
        for (int expectedCommentLength = 0;
             expectedCommentLength <= maxCommentLength;
             expectedCommentLength++) {
            // The scan moves back one byte per step, so an EOCD at eocdStart leaves exactly
            // expectedCommentLength bytes after it. A 27-byte buffer tries position 5 (comment 0)
            // down to position 0 (comment 5).
            int eocdStart = eocdWithEmptyCommentStartPosition - expectedCommentLength;
            // EOCD记录的起始字节
            if (zipEndOfCentralDirectory.getInt(eocdStart) == ZIP_EOCD_REC_SIG) {
                // EOCD 尾部Signature 已找到; 验证注释的长度字段是否跟该位置相匹配
                int actualCommentLength =
                        getUnsignedInt16(
                                zipEndOfCentralDirectory, eocdStart + ZIP_EOCD_COMMENT_LENGTH_FIELD_OFFSET);
                // The stored length must equal the distance to the end, which rejects signature
                // bytes that only appear inside a comment. The match nearest the end wins.
                if (actualCommentLength == expectedCommentLength) {
                    // 已经找到最终的EOCD
                    return eocdStart;
                }
            }
        }
        // EOCD 没有在 该ByteBuffer中找到
        return -1;
    }

    /**
     * 在 提供的 zip文件中找到 EOCD,并将其以一个 ByteBuffer的方式连同它在文件中的 偏移量 (相对于起始位置的偏移量)返回
     */
    public static Pair<ByteBuffer, Long> findEocd(RandomAccessFile zip) throws IOException {
        if (zip.length() < ZIP_EOCD_REC_MIN_SIZE) {
            // 如果ZIP文件的长度小于 EOCD的最小长度,就不可能在其中找到 EOCD
            return null;
        }
        // 检查 zip 文件中EOCD 的正常方式: 假如 ZIP文件中没有尾部注释, 这时EOCD从倒数22 byte处开始
        Pair<ByteBuffer, Long> eocd = findEocdWithMaxComment(zip, 0);
        // The first attempt reads only the last 22 bytes. The read of up to 65557 bytes happens
        // only when that fails.
        if (eocd != null) {
            return eocd;
        }
        // ZIP 文件 有尾部注释; 注释的最大大小可以是65535
        return findEocdWithMaxComment(zip, 0xffff);
    }

    public static Pair<ByteBuffer, Long> findEocdWithMaxComment(
            RandomAccessFile zip, int maxCommentSize) throws IOException {
        // Only 0..65535 is accepted, matching the 16-bit comment length field.
        if ((maxCommentSize < 0) || (maxCommentSize > 0xffff)) {
            System.out.println("maxCommentSize: " + maxCommentSize);
            return null;
        }
        long archiveSize = zip.length();
        if (archiveSize < ZIP_EOCD_REC_MIN_SIZE) {
            // ZIP档案已损坏或为空
            return null;
        }
        // 在文件尾部读取 EOCD 加上 最多 maxCommentSize 字节的注释
        int commentLen = (int) Math.min(archiveSize - ZIP_EOCD_REC_MIN_SIZE, maxCommentSize);
        // Clamping to the file size keeps the seek offset non-negative. For example, a 100-byte
        // file with 0xffff gives commentLen 78 and reads all 100 bytes from offset 0.
        int eocdWithCommentSize = ZIP_EOCD_REC_MIN_SIZE + commentLen;
        //读取文件的 末尾 eocdWithCommentSize  个字节大小
        ByteBuffer eocdWithComment = ByteBuffer.allocate(eocdWithCommentSize);
        eocdWithComment.order(ByteOrder.LITTLE_ENDIAN);

        long eocdWithCommentOffset = archiveSize - eocdWithComment.capacity();

        zip.seek(eocdWithCommentOffset);
        zip.readFully(eocdWithComment.array(), eocdWithComment.arrayOffset(), eocdWithComment.capacity());

        int eocdOffsetInEocdWithComment = findEocdPosition(eocdWithComment);
        if (eocdOffsetInEocdWithComment == -1) {
            return null;
        }

        ((Buffer) eocdWithComment).position(eocdOffsetInEocdWithComment);
        // The slice starts at the EOCD, so field offsets are added to position 0.
        ByteBuffer eocd = eocdWithComment.slice();
        // slice() returns a big-endian buffer. Without this call the field getters would reject it
        // and return -1.
        eocd.order(ByteOrder.LITTLE_ENDIAN);

        // The file offset is the start of the read window plus the EOCD position within it.
        return Pair.create(eocd, eocdWithCommentOffset + eocdOffsetInEocdWithComment);
    }

    public static ByteBuffer readSigningBlock(File file) throws IOException {
        // A missing or non-regular file yields null without opening anything.
        if (file == null || !file.exists() || !file.isFile()) {
            return null;
        }
        try (RandomAccessFile apk = new RandomAccessFile(file, "r")){
            // 在 APK ZIP 中 找到 EOCD
            Pair<ByteBuffer, Long> eocdAndOffsetInFile = findEocdRecord(apk);
            if (eocdAndOffsetInFile == null) {
                // findEocdRecord() 已经打印了错误消息
                return null;
            }
            ByteBuffer eocd = eocdAndOffsetInFile.first;
            long eocdOffset = eocdAndOffsetInFile.second;
            // 检查 ZIP EOCD 目录记录是否包含ZIP 64-bit　结束字段
            if (hasZip64EndRecord(apk, eocdOffset)) {
                System.out.println("ZIP64 APK not supported");
                return null;
            }
            // 获取并校验中央目录的偏移量
            long centralDirOffset = validateCentralDirectoryOffset(eocd, eocdOffset);
            // 在中央目录前面寻找APK Signing Block
            Pair<ByteBuffer, Long> signingBlockAndOffsetInFile = findSigningBlock(apk, centralDirOffset);
            // A -1 from validateCentralDirectoryOffset is below MIN_SIGNATURE_SIZE, so
            // findSigningBlock also returns null in that case.
            if (signingBlockAndOffsetInFile == null) {
                // findSigningBlock() 已经打印了错误消息
                return null;
            }
            // Only the buffer is returned; its file offset is dropped.
            ByteBuffer signingBlock = signingBlockAndOffsetInFile.first;
            return signingBlock;
        }
    }

    //校验中央目录 相对 EOCD的偏移量 有效性
    public static long validateCentralDirectoryOffset(ByteBuffer zipEndOfCentralDir,
                                                      long zipEndOfCentralDirOffset) {
        // (ZIP Central Directory) 中央目录，其中包含一系列的 ZIP 目录记录数据块，每一个记录都包含了 ZIP 文件条目的 metadata（文件的元信息）.
        // (ZIP End of Central Directory) ZIP 电子数据归档 结尾的记录（EOCD），其中就包括了中央目录的 地址信息.
        // (ZIP Central Directory) (中央目录)的区域 要在 (ZIP End of Central Directory)　(EOCD)之前. 紧邻着 EOCD

        long cdStartOffset = getZipEocdCentralDirectoryOffset(zipEndOfCentralDir);
        // Both offsets come unverified from the EOCD, so start and end are each checked against
        // the EOCD position.
        if (cdStartOffset > zipEndOfCentralDirOffset) {
            // 中央目录的开始 在EOCD的后面
            System.out.println("ZIP Central Directory offset out of range: " + cdStartOffset
                    + ". ZIP End of Central Directory offset: " + zipEndOfCentralDirOffset);
            return -1L;
        }
        long cdEndOffset = cdStartOffset + getZipEocdCentralDirectorySizeBytes(zipEndOfCentralDir);
        // The central directory must end exactly where the EOCD begins: a start of 1000 with a
        // size of 200 is accepted only if the EOCD is at 1200.
        if (cdEndOffset != zipEndOfCentralDirOffset) {
            System.out.println("ZIP Central Directory is not immediately followed by End of"
                    + " Central Directory");
            return -1L;
        }
        return cdStartOffset;
    }

    public static Pair<ByteBuffer, Long> findEocdRecord(RandomAccessFile apk) throws IOException {
        Pair<ByteBuffer, Long> eocdAndOffsetInFile = findEocd(apk);
        if (eocdAndOffsetInFile == null) {
            System.out.println("Not an APK file: ZIP End of Central Directory record not found");
            return null;
        }
        return eocdAndOffsetInFile;
    }

    /**
     * 返回 EOCD (ZIP End of Central Directory record) 中记录的 ZIP中央目录的 偏移量，
     * 字节序不是小端序时返回 -1.
     * <p>
     * 我们需要获取中央目录（Central Directory） 的偏移量，以便 找到APK Signing Block数据块.
     * APK签名块位于中央目录之前。
     * <p>
     * 返回的 偏移量未经验证，不应盲目信任
     */
    public static long getZipEocdCentralDirectoryOffset(ByteBuffer zipEndOfCentralDirectory) {
        if (!checkByteOrderLittleEndian(zipEndOfCentralDirectory)) {
            return -1L;
        }
        // The field offset is added to position(), so the buffer's position must be at the EOCD
        // signature.
        return getUnsignedInt32(
                zipEndOfCentralDirectory,
                zipEndOfCentralDirectory.position() + ZIP_EOCD_CENTRAL_DIR_OFFSET_FIELD_OFFSET);
    }

    /**
     * 返回所有的 中央目录 以byte为单位的总大小，字节序不是小端序时返回 -1.
     */
    public static long getZipEocdCentralDirectorySizeBytes(ByteBuffer zipEndOfCentralDirectory) {
        if (!checkByteOrderLittleEndian(zipEndOfCentralDirectory)) {
            return -1L;
        }
        return getUnsignedInt32(
                zipEndOfCentralDirectory,
                zipEndOfCentralDirectory.position() + ZIP_EOCD_CENTRAL_DIR_SIZE_FIELD_OFFSET);
    }

    /**
     * 判断 EOCD 之前是否存在 ZIP64 EOCD 定位器
     */
    public static boolean hasZip64EndRecord(
            RandomAccessFile zip, long zipEndOfCentralDirOffset) throws IOException {
        // RandomAccessFile.readInt() 按大端序读取, 因此签名按大端序写出
        final int ZIP64_EOCD_LOC_SIGNATURE = 0x504b0607;
        // The locator is a fixed 20-byte record directly before the EOCD, so its signature is the
        // first 4 bytes at the EOCD offset minus 20.
        final int ZIP64_EOCD_LOC_SIZE = 20;
        // 获取Zip64 EOCD 定位器的偏移量
        long zip64EocdLocatorOffset = zipEndOfCentralDirOffset - ZIP64_EOCD_LOC_SIZE;
        // With fewer than 20 bytes before the EOCD there is no room for a locator.
        if (zip64EocdLocatorOffset < 0) {
            return false;
        }
        // 从磁盘读取Signature
        zip.seek(zip64EocdLocatorOffset);
        // This read moves the file pointer. Later reads seek again before reading.
        if (zip.readInt() == ZIP64_EOCD_LOC_SIGNATURE) {
            return true;
        }
        return false;
    }

    /**
     * 读取 offset 处的 16 位无符号整数
     *
     * @param buffer 缓冲区
     * @param offset 偏移量
     * @return 转换后得到的 整数
     */
    public static int getUnsignedInt16(ByteBuffer buffer, int offset) {
        // The mask undoes sign extension: a stored 0xFFFF reads as short -1 and becomes 65535.
        return buffer.getShort(offset) & 0xffff;
    }

    /**
     * 从某个指定的offset偏移量开始的32位 无符号整数
     * 返回值： long类型　，用于保存　无符号整数 (最大值4294967295)
     */
    public static long getUnsignedInt32(ByteBuffer buffer, int offset) {
        // 返回offset偏移量处 4byte大小的　整数
        int intValue = buffer.getInt(offset);

        // The long mask keeps values above Integer.MAX_VALUE positive, so int -1 becomes
        // 4294967295. An int mask would leave it negative.
        return (intValue & 0xffffffffL);
    }

    private static boolean checkByteOrderLittleEndian(ByteBuffer buffer) {
        if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
            System.out.println("ByteBuffer byte order must be little endian");
            return false;
        }
        return true;
    }
}
