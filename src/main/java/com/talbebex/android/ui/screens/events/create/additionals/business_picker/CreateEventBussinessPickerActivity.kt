package com.talbebex.android.ui.screens.events.create.additionals.business_picker

import android.content.Intent
import android.os.Bundle

import com.talbebex.android.R
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.mvp.BaseActivity

/**
 * CreateEventBussinessPickerActivity является точкой входа в экран выбора бизнеса
 * и отвечает за инициализацию [CreateEventBussinessPickerFragment]
 */
class CreateEventBussinessPickerActivity : BaseActivity() {
    companion object {
        /**
         * Ключ EXTRA_PREVIEW_LAUNCHER используется для извлечения экземпляра
         * [CreateEventBussinessPickerPreviewLauncher] из Intent
         */
        private const val EXTRA_PREVIEW_LAUNCHER = "EXTRA_PREVIEW_LAUNCHER"


        /**
         * Возвращает ссылку на блок, который устанавливает EXTRA_PREVIEW_LAUNCHER в новом переданном intent
         *
         * @param previewLauncher преобразуемая [CreateEventBussinessPickerPreviewLauncher]
         */
        fun args(previewLauncher: CreateEventBussinessPickerPreviewLauncher): (Intent) -> Unit {
            // The launcher is wrapped in a lambda that the caller applies to its Intent. The
            // launcher must be Parcelable so onCreate can read it back.
            return { setup ->
                setup.putExtra(EXTRA_PREVIEW_LAUNCHER, previewLauncher)
            }
        }
    }


    /**
     * Переопределение [Activity.onCreate]. Обрабатывает создание [CreateEventBussinessPickerActivity]
     * и активацию [CreateEventBussinessPickerFragment]
     *
     * @param savedInstanceState содержит текущий пакет, с данными текущего flow или данных, если они есть
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Включаем Анимацию activity
        overridePendingTransition(R.anim.pull_in_from_bottom, R.anim.hold)

        //Если экземпляр savedInstanceState null. Если приложение запущено в первый раз.
        createFragmentIfNotExists(savedInstanceState) {
            replaceFragment(
                fragment = CreateEventBussinessPickerFragment.newInstance(
                    previewLauncher = intent.getParcelableExtra(EXTRA_PREVIEW_LAUNCHER)!!
                )
            )
        }
    }
    override fun finish() {
        super.finish()
        //Выключаем Анимацию активити
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_bottom)
    }
}
