package com.galvolix.audioeffects.effects.activity;

/**
 * The toolbar base of the effect screens: the package's BaseEffectActivity2.
 */
public abstract class BaseActivity extends BaseEffectActivity2 {
}
