/*
 * Works on one directory level, without descending into subdirectories: it filters entries by name
 * prefix, renames every entry by inserting a suffix before its extension, and lists entry names.
 * Each method first checks that the path exists and is a directory, and returns an empty result
 * when it does not. A null result from listFiles is also treated as empty.
 */
package cn.brimetec.chat.kit.utils

import java.io.File
import java.io.FilenameFilter

class FileUtil {
    /**
     * 获取指定文件夹下所有以指定前缀开头的文件
     *
     * @param parentFolderPath 要查询的父文件夹的路径
     * @param prefix           要匹配的文件名前缀
     * @return 包含所有匹配文件的列表，如果未找到匹配文件则返回空列表
     */
    fun getFilesWithPrefix(parentFolderPath: String, prefix: String): List<File> {
        val parentFolder = File(parentFolderPath)

        // 先检查父文件夹是否存在且是一个文件夹
        if (!parentFolder.exists() || !parentFolder.isDirectory) {
            return emptyList()
        }

        // 定义文件过滤器，只选择以指定前缀开头的文件
        val fileFilter = FilenameFilter { dir, name ->
            println(name)
            name.startsWith(prefix)
        }

        // 列出父文件夹下所有符合条件的文件
        val matchingFiles = parentFolder.listFiles(fileFilter)
        // The filter checks only the name, so subdirectories whose names match are returned as
        // well.
        return matchingFiles?.toList() ?: emptyList()
    }

    /**
     * 给指定文件夹下的所有文件名添加指定后缀
     *
     * @param folderPath 要处理的文件夹路径
     * @param suffix 要添加的后缀
     * @return 包含重命名结果的列表，每个元素包含原文件名、新文件名和是否重命名成功
     */
    fun addSuffixToFilesInFolder(folderPath: String, suffix: String): List<RenameResult> {
        val folder = File(folderPath)
        val renameResults = mutableListOf<RenameResult>()

        // 检查文件夹是否存在且是一个目录
        if (!folder.exists() || !folder.isDirectory) {
            println("指定路径不存在或不是文件夹: $folderPath")
            return renameResults
        }

        // 遍历文件夹中的所有文件
        folder.listFiles()?.forEach { file ->
            val originalName = file.name
            // 构建新的文件名，包含原文件名、指定后缀和文件扩展名
            val newName = file.nameWithoutExtension + suffix + (if (file.extension.isNotEmpty()) "." + file.extension else "")
            val newFile = File(file.parent, newName)
            // 重命名文件
            val success = file.renameTo(newFile)
            // A failed rename is still recorded, with success set to false.
            renameResults.add(RenameResult(originalName, newFile.name, success))
        }

        return renameResults
    }

    /**
     * 定义一个数据类来存储重命名结果
     */
    data class RenameResult(val originalName: String, val newName: String, val success: Boolean)

    /**
     * 列出指定目录中的所有文件名
     *
     * @param directoryPath 目录的路径
     * @return 包含所有文件名的数组列表
     */
    fun getFileNamesInDirectory(directoryPath: String): ArrayList<String> {
        val directory = File(directoryPath)
        val fileNames = ArrayList<String>()

        // 先检查目录是否存在且是一个文件夹
        if (!directory.exists() || !directory.isDirectory) {
            return fileNames
        }

        // 列出目录中的所有文件和子文件夹
        val files = directory.listFiles()
        /**
         * Subdirectory names are included. The order is whatever listFiles returns.
         */
        files?.forEach { file ->
            fileNames.add(file.name)
        }

        return fileNames
    }
}
