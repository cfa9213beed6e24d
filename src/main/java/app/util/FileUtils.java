/*
 * File helpers that format sizes, save bitmaps as JPEG into app directories, format modification
 * times, delete files and directory trees, and collect document files from a directory tree.
 * listFilesRecursive lists through DocumentFileFilter, which calls isDocumentFile and keeps
 * directories only so the walk can descend into them. Most I/O failures are logged with
 * printStackTrace, not thrown, so callers see them only through results such as false, 0 or null.
 */
package app.util;

import android.graphics.Bitmap;

import app.core.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 提供文件相关操作
 * 1、格式化文件大小
 * 2、保存图片
 * 3、格式化修改日期
 * 4、删除目录
 * 5、递归方式 列出所有文件
 * 6、判断文件是否是目标文件
 */
public class FileUtils
{

	/**
	 * 格式化单位
	 */
	public static String formatFileSize(long size)
	{
		// Units are powers of 1024; e.g. 1536 bytes give 1.5 KB and 157286400 bytes give 150 MB,
		// because values above 100 drop the decimal.
		if (size >= 1024 * 1024 * 1024)
		{
			float i = (float) size / (float) (1024 * 1024 * 1024);
			return String.format("%.1f GB", i);
		}
		else if (size >= 1024 * 1024)
		{
			float f = (float) size / (float) (1024 * 1024);
			return String.format((f > 100 ? "%.0f MB" : "%.1f MB"), f);
		}
		else if (size >= 1024)
		{
			float f = (float) size / (float) 1024;
			return String.format((f > 100 ? "%.0f KB" : "%.1f KB"), f);
		}
		else
		{
			// Sizes below 1024, including zero or negative ones, print as whole bytes.
			return String.format("%d B", size);
		}
	}

	/**
	 * 保存位图到图片目录
	 *
	 * @return 返回文件的路径
	 */
	public static String saveBitmapToDefaultDir(Bitmap bitmap, String fileName)
	{
		// The images directory is created when missing.
		String path = AppConfig.getImagesDir();
		File pathFile = new File(path);
		if (!pathFile.exists())
		{
			pathFile.mkdirs();
		}
		String filePath = pathFile.getAbsolutePath() + File.separator + fileName;
		File file = new File(filePath);
		FileOutputStream stream = null;
		try
		{
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			// JPEG at quality 80, buffered in memory before a single write.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
			byte[] bytes = bos.toByteArray();
			stream = new FileOutputStream(file);
			stream.write(bytes);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (stream != null)
			{
				try
				{
					stream.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
		// The path is returned even when compression or writing failed, so it may not point to a
		// valid image.
		return filePath;
	}

    /**
     * Same steps as saveBitmapToDefaultDir, but the target is the feedback directory from
     * AppConfig.
     */
    public static String saveBitmapToAltDir(Bitmap bitmap, String fileName)
    {
        String path = AppConfig.getFeedbackDir();
        File pathFile = new File(path);
        if (!pathFile.exists())
        {
            pathFile.mkdirs();
        }
        String filePath = pathFile.getAbsolutePath() + File.separator + fileName;
        File file = new File(filePath);
        FileOutputStream stream = null;
        try
        {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            byte[] bytes = bos.toByteArray();
            stream = new FileOutputStream(file);
            stream.write(bytes);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (stream != null)
            {
                try
                {
                    stream.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        return filePath;
    }

	/**
	 * 格式化修改日期
	 */
	public static String formatModifiedTime(File file)
	{
		Calendar ca = Calendar.getInstance();
		// File.lastModified returns 0 for a missing file, which formats as the epoch in the local
		// time zone.
		long time = file.lastModified();
		SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
		ca.setTimeInMillis(time);
		String str = dataFormat.format(ca.getTime());
		return str;
	}

	/**
	 * <p>
	 * 功 能：删除文件夹
	 * </P>
	 *
	 * @param dirPath 文件夹路径
	 */
	public static boolean deleteDirectory(String dirPath)
	{
		File file = null;
		File files[] = null;
		if (!dirPath.endsWith(File.separator))
		{
			dirPath += File.separator;
		}
		file = new File(dirPath);
		// 路径不存在或不是目录时返回 false
		if ((!file.exists()) || (!file.isDirectory()))
		{
			return false;
		}
		boolean flag = true;
		files = file.listFiles();
		// Children are deleted depth first; the first failure stops the loop and leaves the
		// remaining entries in place.
		for (int i = 0; i < files.length; i++)
		{
		    // 删除子文件
			if (files[i].isFile())
			{
				flag = deleteFile(files[i].getAbsolutePath());
				if (!flag)
				{
					break;
				}
			} // 删除子目录
			else if (files[i].isDirectory())
			{
				flag = deleteDirectory(files[i].getAbsolutePath());
				if (!flag)
				{
					break;
				}
			}
		}
		// After any failed child the directory itself is not attempted, since a non-empty
		// directory cannot be deleted.
		if (!flag)
		{
			return false;
		}
		// 删除当前目录
		if (file.delete())
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * 获取文件大小
	 *
	 * @param file 文件对象
	 * @return 文件大小（单位：字节）
	 */
	public static long getFileLength(File file)
	{
		long fileLength = 0;
		// A missing file yields 0, as does a failure to open or size it.
		if (file.exists())
		{
			FileInputStream fis = null;
			try
			{
				fis = new FileInputStream(file);
				// The size comes from the stream's channel, in bytes.
				fileLength = fis.getChannel().size();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			finally
			{
				if (fis != null)
				{
					try
					{
						fis.close();
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
				}
			}
		}

		return fileLength;
	}

	/**
	 * <p>
	 * 功 能：删除单个文件
	 * </P>
	 *
	 * @param fileName 文件路径
	 * @return 删除成功返回 true，文件不存在或删除失败返回 false
	 */
	public static boolean deleteFile(String fileName)
	{
		File file = new File(fileName);
		// Directories and missing paths both return false without deleting anything.
		if (file.exists() && file.isFile())
		{
			if (file.delete())
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * 列出目录及其子目录中的文档类文件，目录不存在时返回 null
	 */
	public static List<File> listFiles(File dir)
	{
		return listFilesRecursive(dir);
	}

	/**
	 * 递归方式 列出所有文件
	 */
	public static List<File> listFilesRecursive(File rootDirFile)
	{
		// Null, not an empty list, when the root is null or missing; an existing empty directory
		// gives an empty list.
		if (rootDirFile == null || !rootDirFile.exists())
		{
			return null;
		}
		// The filter keeps directories, so the else branch below recurses into each one and
		// appends its files in listing order.
		File[] files = rootDirFile.listFiles(new DocumentFileFilter());
		List<File> file = new ArrayList();
		for (int i = 0; i < files.length; i++)
		{
			if (files[i].isFile())
			{
				file.add(files[i]);
			}
			else
			{
				List<File> tempList = listFilesRecursive(files[i]);
				for (int j = 0; j < tempList.size(); j++)
				{
					file.add(tempList.get(j));
				}
			}

		}
		return file;
	}

	/**
	 * 是否是文档类文件，根据文件名后缀来判断
	 */
	public static boolean isDocumentFile(String filename)
	{
		// The suffix check is case-insensitive and ignores the dot, so "Report.PDF" matches, and
		// so does any name merely ending in the letters doc.
		if (filename.trim().toLowerCase().endsWith("doc".toLowerCase()))
		{
			return true;
		}
		else if (filename.trim().toLowerCase().endsWith("pdf".toLowerCase()))
		{
			return true;
		}
		else if (filename.trim().toLowerCase().endsWith("docx".toLowerCase()))
		{
			return true;
		}
		return false;
	}
}
