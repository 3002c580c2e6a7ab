/*
 * Copies whole files to and from byte arrays through NIO file channels, logging each I/O failure
 * through SLU before rethrowing it. Both methods close the channel and then its stream in finally,
 * ignoring errors from closing.
 */
package cyrinor.comm.file;

import cyrinor.comm.log.slf.util.SLU;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class FUtil {
	
	/**
	 * 将byte字符转存为文件
	 * @param bytes 字节
	 * @param fileName 文件路径
	 * @throws IOException 异常
	 */
	public static void byteToFile(byte[] bytes, String fileName) throws IOException {
		File fileObj = new File(fileName);
		FileOutputStream fos = null;
		FileChannel fc = null;
		try {
			// Creates the file, or truncates an existing one, before writing.
			fos = new FileOutputStream(fileObj);
			fc = fos.getChannel();
			ByteBuffer byteBuffer = ByteBuffer.allocate(bytes.length);
			byteBuffer.put(bytes);
			// flip sets the limit to bytes.length and the position to zero, so write sends the
			// whole array from its start.
			byteBuffer.flip();
			fc.write(byteBuffer);
			// Pushes the written content to storage before closing; false leaves metadata out.
			fc.force(false);
		} catch (FileNotFoundException e) {
			SLU.e(e, FUtil.class);
			throw e;
		} catch (IOException e) {
			SLU.e(e, FUtil.class);
			throw e;
		} finally {
			if(fc!=null) {
				try {
					fc.close();
				} catch (Exception e) {
				}
			}
			if(fos!=null) {
				try {
					fos.close();
				} catch (IOException e) {
				}
			}
		}
	}
	
	/**
	 * 将文件流转为byte字节
	 * @param fileName 文件路径
	 * @return 文件byte字节
	 * @throws IOException 异常
	 */
	public static byte[] fileToByteArray(String fileName) throws IOException {
		byte[] bytes;
		File file = new File(fileName);
		if(!file.exists()) {
			throw new FileNotFoundException(fileName);
		}
		FileInputStream fis = null;
		FileChannel fc = null;
		try {
			fis = new FileInputStream(file);
			fc = fis.getChannel();
			ByteBuffer byteBuffer = ByteBuffer.allocate((int) fc.size());
			// Reads until the buffer is full (read returns 0) or the file ends (-1); an empty file
			// gives a zero-capacity buffer and an empty array.
			while ((fc.read(byteBuffer)) > 0) {
			}
			bytes = byteBuffer.array();
			return bytes;
		} catch (IOException e) {
			SLU.e(e, FUtil.class);
			throw e;
		} finally {
			if(fc!=null) {
				try {
					fc.close();
				} catch (IOException e) {
				}
			}
			if(fis!=null) {
				try {
					fis.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
