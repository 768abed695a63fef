/*
 * Adds nothing to BaseView. IBaseMulActivity implements it to take on isSurvival.
 */
package com.obsalia.nahuobao.basic

import com.obsalia.base.view.BaseView

interface IBaseView : BaseView {
}
