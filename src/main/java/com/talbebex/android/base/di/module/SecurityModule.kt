package com.talbebex.android.base.di.module

import dagger.Module

/**
 * Listed in AppComponent's modules; it contributes no binding the graph uses.
 */
@Module
class SecurityModule
