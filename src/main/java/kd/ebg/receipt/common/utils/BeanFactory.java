/*
 * Holds one lazily started Spring context and offers lookups on it. The first getContext call runs
 * start, which loads application.properties, registers a JdbcTemplate built from the jdbc.*
 * settings, scans kd.ebg and refreshes. Later calls reuse that context. Lookups return null
 * instead of throwing when no bean matches, and initBean builds and registers extra singletons at
 * run time.
 */
package kd.ebg.receipt.common.utils;

import java.io.IOException;

import kd.ebg.egf.common.exception.EBServiceException;

import org.springframework.beans.factory.NoSuchBeanDefinitionException;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.core.env.Environment;
import org.springframework.core.io.support.ResourcePropertySource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

/**
 * Spring 容器，首次使用时启动：扫描 kd.ebg 下的组件，配置取自类路径上的 application.properties（系统属性优先），
 * 并按 jdbc.* 配置注册 JdbcTemplate。
 */
public class BeanFactory {

    /**
     * Volatile so that a thread skipping the lock still sees a fully refreshed context; it stays
     * null if start throws, so the next call tries again.
     */
    private static volatile AnnotationConfigApplicationContext context;

    private static AnnotationConfigApplicationContext getContext() {
        if (context == null) {
            synchronized (BeanFactory.class) {
                if (context == null) {
                    context = start();
                }
            }
        }
        return context;
    }

    private static AnnotationConfigApplicationContext start() {
        AnnotationConfigApplicationContext ctx = new AnnotationConfigApplicationContext();
        try {
            // Must be added before the jdbc.* reads below, or those reads would not see the file's
            // values.
            ctx.getEnvironment().getPropertySources().addLast(new ResourcePropertySource("classpath:application.properties"));
        } catch (IOException e) {
            throw new EBServiceException("读取配置文件application.properties失败", e);
        }
        Environment env = ctx.getEnvironment();
        DriverManagerDataSource dataSource = new DriverManagerDataSource(env.getProperty("jdbc.url"),
                env.getProperty("jdbc.username"), env.getProperty("jdbc.password"));
        // Registered before refresh so that scanned components can have the JdbcTemplate injected;
        // the data source is built now but only opens connections when used.
        ctx.registerBean(JdbcTemplate.class, () -> new JdbcTemplate(dataSource));
        ctx.scan("kd.ebg");
        ctx.refresh();
        return ctx;
    }

    public static Object getBean(String beanName) {
        try {
            return getContext().getBean(beanName);
        } catch (NoSuchBeanDefinitionException e) {
            return null;
        }
    }

    /**
     * Also returns null when several beans match the type, because Spring's not-unique exception
     * extends the one caught here.
     */
    public static <T> T getBean(Class<T> requiredType) {
        try {
            return getContext().getBean(requiredType);
        } catch (NoSuchBeanDefinitionException e) {
            return null;
        }
    }

    /**
     * 创建并装配一个实例，注册为单例后返回。
     */
    public static synchronized <T> T initBean(Class<T> beanClass) {
        try {
            T bean = getContext().getAutowireCapableBeanFactory().createBean(beanClass);
            // Registered under the class's full name, so getBean(beanClass.getName()) finds this
            // instance afterwards.
            getContext().getBeanFactory().registerSingleton(beanClass.getName(), bean);
            return bean;
        } catch (RuntimeException e) {
            throw new EBServiceException("创建Bean失败:" + beanClass.getName(), e);
        }
    }
}
