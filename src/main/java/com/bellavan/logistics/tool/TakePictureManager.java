package com.bellavan.logistics.tool;

/**
 * Description : 拍照管理
 * 拍照/选图目前都通过 PictureSelector 完成(见 SelectPicGlideEngine)，PickUpTakePictureActivity
 * 只保留了这个类型的字段，没有用到任何方法
 */
public class TakePictureManager {
}
