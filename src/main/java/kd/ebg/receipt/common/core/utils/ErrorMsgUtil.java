/*
 * Builds localized error texts for connection and SFTP download failures, swapping known low-level
 * messages for configuration hints.
 */
package kd.ebg.receipt.common.core.utils;

import java.util.Locale;

import kd.bos.dataentity.resource.ResManager;

public class ErrorMsgUtil {

    /**
     * The message must be non-null, since contains is called on it at once. When both markers
     * appear, both the IP hint and the port hint are appended. When only the port marker appears,
     * only the port hint is appended. When neither appears, the raw message is appended instead.
     */
    public static String getLinkErrorMSG(String message){
        String msg = ResManager.loadKDString("发送请求报文出错：","ErrorMsgUtil_0","ebg-receipt-common");
        if(message.contains("Address is invalid on local machine")){
            msg += ResManager.loadKDString("请检查银行前置机IP配置项。","ErrorMsgUtil_1","ebg-receipt-common");
            if(message.contains("port is not valid on remote machine")){
                msg += ResManager.loadKDString("请检查银行前置机端口配置项。","ErrorMsgUtil_2","ebg-receipt-common");
            }
        }else if(message.contains("port is not valid on remote machine")){
            msg +=ResManager.loadKDString("请检查银行前置机端口配置项。","ErrorMsgUtil_2","ebg-receipt-common");
        }else{
            msg += message;
        }
        return msg;
    }

    public static String getSFTPErrorMSG(String fileName,String message){
        String msg = ResManager.loadKDString("下载回单文件发生异常：","ErrorMsgUtil_3","ebg-receipt-common");
        // Lowercasing with Locale.ENGLISH keeps the match independent of the default locale's case
        // rules. A matching message is replaced by a note naming the file; any other message is
        // appended raw.
        if(!EBGStringUtils.isEmpty(message) && message.toLowerCase(Locale.ENGLISH).contains("no such file")){
            msg += String.format(ResManager.loadKDString("银行SFTP服务器，文件[%s]不存在。","ErrorMsgUtil_7","ebg-receipt-common"), fileName);
        }else{
            msg += message;
        }
        return msg;
    }
}
