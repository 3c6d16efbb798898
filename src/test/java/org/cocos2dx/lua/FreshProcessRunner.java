package org.cocos2dx.lua;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Runs each test in a sandbox of its own, so that the app's static state starts fresh, as in a new
 * process: the bridge, the SDK and their singletons keep their state in statics.
 */
public class FreshProcessRunner extends RobolectricTestRunner {

    public FreshProcessRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .addInstrumentedPackage("process." + method.getDeclaringClass().getName() + "." + method.getName())
                .build();
    }
}
