package com.zaldefen.ulifeplus.ui.setting.move;

import com.zaldefen.ulifeplus.mvp.Presenter;

/**
 * 类作用描述
 * P层接口类
 */

interface MoveMotionPresenter extends Presenter<MoveMotionView> {
}
