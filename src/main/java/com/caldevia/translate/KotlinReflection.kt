/*
 * Supplies a shared reflection factory and a shared empty KClass array, plus a helper that wraps a
 * Java class. The factory is the full kotlin-reflect implementation when it can be loaded, and
 * otherwise the basic one.
 */
package com.caldevia.translate

import kotlin.jvm.internal.ClassReference
import kotlin.jvm.internal.ReflectionFactory as ClassReferenceFactory
import kotlin.reflect.KClass

object KotlinReflection {
    @JvmField
    val reflectionFactory: ClassReferenceFactory = loadReflectionFactory()

    @JvmField
    val emptyKClasses: Array<KClass<*>> = arrayOf()

    @JvmStatic
    fun createKotlinClass(jClass: Class<*>): ClassReference = ClassReference(jClass)

    /**
     * Only the four listed exceptions trigger the fallback; any other throwable propagates out of
     * the object's initialisation.
     */
    private fun loadReflectionFactory(): ClassReferenceFactory = try {
        Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance() as ClassReferenceFactory
    }
    catch (e: ClassCastException) {
        null
    }
    catch (e: ClassNotFoundException) {
        null
    }
    catch (e: InstantiationException) {
        null
    }
    catch (e: IllegalAccessException) {
        null
    } ?: ClassReferenceFactory()
}
