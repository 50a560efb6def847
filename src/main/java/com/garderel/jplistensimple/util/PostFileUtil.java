/*
 * Sends form fields and files to a URL as one hand-built multipart/form-data POST over
 * HttpURLConnection. The single-file and timeout-less overloads all end in post(url, params,
 * files, timeout). That method writes each text field, then each file part with a type chosen by
 * mime, then the closing boundary, and finally reads the whole response body into a UTF-8 string
 * held in memory.
 */
package com.garderel.jplistensimple.util;

import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * java中post方式上传文件，通过HttpUrlConnection模拟HTTP请求
 * 可单文件可多文件上传，支持设置请求参数
 * 该方法没有对性能和内存进行优化，使用时请注意文件大小，大文件谨慎使用
 */
public class PostFileUtil {

	private static final String TAG = "PostFileUtil";


	/**
	 * Every part opens with TWO_HYPHENS + BOUNDARY + END and the body ends with TWO_HYPHENS +
	 * BOUNDARY + TWO_HYPHENS + END; the same value is declared in the Content-Type header.
	 */
	private static final String BOUNDARY = "*****";
	private static final String TWO_HYPHENS = "--";
	private static final String END = "\r\n";
	private static final String CHARSET = "UTF-8";
	
	
	/**
	 * 上传文件
	 * 
	 * @param url
	 *            服务器地址
	 * @param params
	 *            请求参数，没有则null
	 * @param file
	 *            上传的文件
	 * @return 服务器响应结果
	 * @throws IOException
	 */
	public static String postFile(String url, Map<String, String> params,
			File file) throws IOException {
		return postFile(url, params, file, -1);
	}

	/**
	 * 上传文件
	 * 
	 * @param url
	 *            服务器地址
	 * @param params
	 *            请求参数，没有则null
	 * @param file
	 *            上传的文件
	 * @param timeout
	 *            超时时间，单位ms，-1表示不设置
	 * @return 服务器响应结果
	 * @throws IOException
	 */
	public static String postFile(String url, Map<String, String> params,
			File file, int timeout) throws IOException {
		Map<String, File> files = new HashMap<String, File>();
		// The single file is sent under the form field name "file".
		files.put("file", file);
		return post(url, params, files, timeout);
	}
	

	
	/**
	 * 上传文件
	 * @param url 服务器地址
	 * @param params 请求参数
	 * @param files 上传的文件
	 * @param timeout 超时时间，单位ms，-1表示不设置
	 * @return 服务器响应结果，字符串类型
	 * @throws IOException
	 */
	public static String post(String url, Map<String, String> params,
			Map<String, File> files, int timeout) throws IOException {
		
		HttpURLConnection conn = (HttpURLConnection) new URL(url)
				.openConnection();
		//输入输出流开关
		conn.setDoInput(true);
		conn.setDoOutput(true);
		conn.setUseCaches(false);
		// -1 keeps the connection's default timeouts; any other value is applied to both connect
		// and read.
		if (timeout != -1) {
			conn.setConnectTimeout(timeout);
			conn.setReadTimeout(timeout);
		}
		//请求方法
		conn.setRequestMethod("POST");
		//配置请求头
		conn.setRequestProperty("Connection", "Keep-Alive");
		conn.setRequestProperty("Charset", CHARSET);
		conn.setRequestProperty("Content-Type", "multipart/form-data;"
				+ "boundary=" + BOUNDARY);
		//输出数据流
		DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
		//数据填充
		if (params != null) { // 处理请求参数
			// Text fields are written before any file part.
			Set<Map.Entry<String, String>> set = params.entrySet();
			for (Map.Entry<String, String> entry : set) {
				Log.i(TAG, "key : " + entry.getKey());
				// 字段参数
				dos.writeBytes(TWO_HYPHENS + BOUNDARY + END);
				// The second CRLF is the blank line that separates part headers from the value;
				// key "a" with value "1" writes the boundary line, the Content-Disposition line,
				// an empty line, then 1.
				dos.write(("Content-Disposition: form-data; name=" + "\""
						+ entry.getKey() + "\"" + END + END).getBytes(CHARSET));
				// A null value throws NullPointerException here, before the request is finished.
				dos.write(entry.getValue().getBytes(CHARSET));
				dos.writeBytes(END);
			}
		}

		if (files != null) {
			Set<Map.Entry<String, File>> set = files.entrySet();
			for (Map.Entry<String, File> entry : set) {
				// 文件参数
				dos.writeBytes(TWO_HYPHENS + BOUNDARY + END);
				// Field and file names go through getBytes(UTF-8), because writeBytes keeps only
				// the low byte of each char; writeBytes is used only for the ASCII boundary, type
				// and line-break text.
				dos.write(("Content-Disposition: form-data; name=" + "\""
						+ entry.getKey() + "\";" + "filename=" + "\""
						+ entry.getValue().getName() + "\"" + END).getBytes(CHARSET));
				String mime = mime(entry.getValue());
				Log.i(TAG, "fileName : " + entry.getValue().getName() + "\nmime : " + mime);
				dos.writeBytes("Content-Type: " + mime + END);
				dos.writeBytes(END);
				// The file is copied 1024 bytes at a time, and its stream is closed even if the
				// copy fails.
				FileInputStream fis = new FileInputStream(entry.getValue());
				try {
					byte[] buf = new byte[1024];
					int len = 0;
					while ((len = fis.read(buf)) != -1) {
						dos.write(buf, 0, len);
					}
				} finally {
					fis.close();
				}
				dos.writeBytes(END);
			}
		}
		dos.writeBytes(TWO_HYPHENS + BOUNDARY + TWO_HYPHENS + END);
		//flush数据
		dos.flush();
		
		//获取服务器响应数据
		InputStream is = conn.getInputStream();
		// Reaching here means getInputStream succeeded; an HTTP status of 400 or more makes it
		// throw IOException to the caller instead.
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len;
			while ((len = is.read(buffer)) != -1) {
				baos.write(buffer, 0, len);
			}
			
			return new String(baos.toByteArray(), CHARSET);
		} finally {
			// The response stream, request stream and connection are released whether or not
			// reading the body succeeds.
			is.close();
			dos.close();
			conn.disconnect();
		}
	}
	
	public static String post(String url, Map<String, String> params,
			Map<String, File> files) throws IOException{
		return post(url, params, files, -1);
	}

	//根据文件后缀名获取MIME类型
	private static String mime(File f) {
		String name = f.getName();
		String mime = "application/octet-stream";
		// The extension is the text after the last dot, used only when that dot is not the first
		// character: "a.tar.gz" gives "gz", while ".profile" keeps application/octet-stream, as
		// does any extension MimeTypeMap cannot map.
		int idx = name.lastIndexOf(".");
		if(idx > 0){
			String ext = name.substring(idx + 1); //后缀名，根据后缀映射Content-Type
			String mapped = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
			if (mapped != null) {
				mime = mapped;
			}
		}
		return mime;
	}

}
