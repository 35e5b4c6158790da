/*
 * Contract for a file-backed store that lists, pages, counts and deletes its files, saves byte or
 * text content, and can be cleared entirely.
 */
package app.ads;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 文件存储：读取、写入与清理文件
 */
public interface FileStore {
  List<File> getFiles();
  
  void deleteFiles(List<File> files);
  
  int getFileCount();
  
  boolean checkRange(int start, int len);
  
  List<File> getFilesPage(int maxCount);
  
  boolean isEmpty();
  
  void saveBytes(byte[] content) throws IOException;
  
  void saveText(String str) throws IOException;
  
  void clear();
}
