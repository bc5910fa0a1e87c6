package app.common;

import com.hjq.permissions.IPermissionInterceptor;

/**
 * 权限申请拦截器：授权和拒绝的结果沿用默认处理，原样交给回调。
 */
public class PermissionInterceptor implements IPermissionInterceptor {
}
