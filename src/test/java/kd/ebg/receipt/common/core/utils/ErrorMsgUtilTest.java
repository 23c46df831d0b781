/*
 * Checks how raw connection and SFTP errors become hints: known phrases add fixed advice after a
 * prefix, and any other text is appended as it is.
 */
package kd.ebg.receipt.common.core.utils;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ErrorMsgUtilTest {

    private static final String ADDR = "Address is invalid on local machine";
    private static final String PORT = "port is not valid on remote machine";

    @Test
    void buildsHintsPerBranch() {
        String link = "发送请求报文出错：";
        String ip = "请检查银行前置机IP配置项。";
        String port = "请检查银行前置机端口配置项。";
        // Both phrases give both hints, IP first and port second; then each phrase alone, then
        // text with neither phrase, which is kept after the prefix.
        assertEquals(link + ip + port, ErrorMsgUtil.getLinkErrorMSG(ADDR + ", " + PORT));
        assertEquals(link + ip, ErrorMsgUtil.getLinkErrorMSG(ADDR));
        assertEquals(link + port, ErrorMsgUtil.getLinkErrorMSG(PORT));
        assertEquals(link + "timeout", ErrorMsgUtil.getLinkErrorMSG("timeout"));

        String sftp = "下载回单文件发生异常：";
        // "No Such File" becomes a not-found hint that names the requested file.
        assertEquals(sftp + "银行SFTP服务器，文件[a.pdf]不存在。", ErrorMsgUtil.getSFTPErrorMSG("a.pdf", "2: No Such File"));
        assertEquals(sftp + "auth fail", ErrorMsgUtil.getSFTPErrorMSG("a.pdf", "auth fail"));
        // An empty message leaves just the prefix.
        assertEquals(sftp, ErrorMsgUtil.getSFTPErrorMSG("a.pdf", ""));
    }
}
