package com.prilevik.tobservice.interfaces;

import com.prilevik.tobservice.enums.PBS_ControllerPairTimeEnum;

interface IGetControllerPairTimeCallback {
    void callback(in PBS_ControllerPairTimeEnum time);
}
