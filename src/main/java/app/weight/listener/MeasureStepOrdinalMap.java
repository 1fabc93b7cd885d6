package app.weight.listener;
